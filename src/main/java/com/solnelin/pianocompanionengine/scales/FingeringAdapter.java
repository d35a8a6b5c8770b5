/*
 * A list adapter for a scale's fingering screen with two kinds of rows. Type 0 rows show a stored
 * fingering on a piano with a favourite icon and a creation date. Tapping the icon marks that
 * fingering as the favourite and ends the activity with result 200 and the fingering's ids. Type 1
 * rows hold two text fields for left- and right-hand fingers. Each edit is parsed into digits 1 to
 * 5 and drawn on the piano straight away. Save checks that both hands have equal, non-empty
 * lengths covering every semitone of the scale. It then returns the new fingering as JSON with
 * result 300. The parsed arrays and the done flags are shared adapter state, not per-row state.
 */
package com.solnelin.pianocompanionengine.scales;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.BaseActivity;
import com.solnelin.pianocompanionengine.IconProvider;
import com.solnelin.pianocompanionengine.PianoView;
import com.solnelin.pianocompanionengine.dto.ScaleFingeringDto;
import com.solnelin.pianocompanionengine.services.JsonUtils;
import com.solnelin.pianocompanionengine.services.Scale;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FingeringAdapter extends ArrayAdapter<ScaleFingeringItem> {


    private Context context;
    /**
     * Set by validateCount and reset at the start of each Save press, so only the current press
     * decides the outcome.
     */
    private boolean rightDone = false;
    private boolean leftDone = false;


    /**
     * The latest parsed fingering for each hand. A field that becomes empty sets its array to
     * null, which blocks Save.
     */
    private int[] leftFingering;
    private int[] rightFingering;

    private Scale scale;

    private ArrayList<ScaleFingeringItem> items;

    /**
     * The fingerings of the items gathered at construction. The favourite loop uses its size as
     * the row count.
     */
    private ArrayList<ScaleFingeringDto> fingerings;
    /**
     * Must match the two item types 0 and 1, so a recycled row is only reused for a row of the
     * same type.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }


    public int getCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    public FingeringAdapter(Context context, int textViewResourceId,
                            ArrayList<ScaleFingeringItem> items, Scale scale) {
        super(context, textViewResourceId, items);
        this.context = context;
        this.items = items;
        this.scale = scale;

        // Runs once. Items added later are not gathered.
        collectFingerings();
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {



        final ScaleFingeringItem item = getItem(position);


        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        final FingeringHolder holder;
        // A new row is inflated and its views found only when there is no view to recycle.
        // Otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            holder = new FingeringHolder();
            if (item.getType() == 0) {
                convertView = inflater.inflate(R.layout.scale_fingering_list_item, parent, false);
                holder.largePianoView = (PianoView) convertView.findViewById(R.id.pianoView);
                holder.favouriteIcon = (ImageView)convertView.findViewById(R.id.userFavourite);
                holder.favouritesDateView = (TextView)convertView.findViewById(R.id.favourites);

                convertView.setTag(holder);
            } else  if (item.getType() == 1) {
                convertView = inflater.inflate(R.layout.custom_scale_fingering_fragment, parent, false);

                holder.customPianoView = (PianoView) convertView.findViewById(R.id.pianoView);

                holder.leftFingeringInput = (EditText)convertView.findViewById(R.id.fingering_l_et);
                holder.rightFingeringInput = (EditText)convertView.findViewById(R.id.fingering_r_et);


                holder.saveButton = (Button)convertView.findViewById(R.id.btnSave);

                convertView.setTag(holder);
            }
        } else {
            holder = (FingeringHolder) convertView.getTag();
        }

        // Every row is refilled below on each call, because recycled views still show another
        // position's data.
        if (item.getType() == 0) {

            holder.largePianoView.setLargeMode(true);
            holder.largePianoView.setAutoScroll(false);
            holder.largePianoView.setScaleWithFingering(scale, parseFingering(item.getFingering().getLeftFingering()), parseFingering(item.getFingering().getRightFingering()));
            holder.favouriteIcon.setImageDrawable(item.getFingering().isUserFavourite() ? IconProvider.createBlackIconDrawable(BaseActivity.LiteHelper.dpToPx(context, 24.0F))
                    : IconProvider.getDefaultPlaceholder(BaseActivity.LiteHelper.dpToPx(context, 24.0F)));
            holder.favouritesDateView.setText(formatDate(item.getFingering().getCreatedAt()));
            // The row's position is stored on the icon so the click handler can tell which row was
            // tapped.
            holder.favouriteIcon.setTag(position);
            final FingeringHolder formHolder = holder;
            holder.favouriteIcon.setOnClickListener(new View.OnClickListener(){

                public void onClick(View v)
                {
                    // Only a fingering that is not yet the favourite is changed. It becomes the
                    // favourite and every other row's flag is cleared, so only one is marked.
                    if (!item.getFingering().isUserFavourite()) {
                        item.getFingering().setUserFavourite(!item.getFingering().isUserFavourite());
                        formHolder.favouriteIcon.setImageDrawable(item.getFingering().isUserFavourite() ? IconProvider.createBlackIconDrawable(BaseActivity.LiteHelper.dpToPx(context, 24.0F))
                                : IconProvider.getDefaultPlaceholder(BaseActivity.LiteHelper.dpToPx(context, 24.0F)));
                        if (item.getFingering().isUserFavourite()) {
                            for(int position=0; position< fingerings.size(); position++){
                                if (position != (Integer)v.getTag()) {
                                    FingeringAdapter.this.getItem(position).getFingering().setUserFavourite(false);
                                }
                            }
                            notifyDataSetChanged();
                        }
                    }

                    // The activity finishes with result 200 and this fingering's ids, whether or
                    // not the favourite changed.
                    Intent intent = new Intent();

                    intent.putExtra("fingeringId", item.getFingering().getServerID());
                    intent.putExtra("scaleId", item.getFingering().getScaleId());
                    intent.putExtra("semitone", item.getFingering().getSemitone());
                    ((Activity) getContext()).setResult(200, intent);
                    ((Activity) getContext()).finish();
                }
            });

        }  else     if (item.getType() == 1) {

            // All four views must have been found, so a layout without one of them is skipped
            // rather than failing.
            if (holder.customPianoView != null && holder.leftFingeringInput != null && holder.rightFingeringInput != null && holder.saveButton != null) {

                setupLargePiano(holder);

                // Watchers are added once per holder. A recycled row would otherwise gain a second
                // watcher for each bind.
                if (!holder.textWatchersAdded) {
                    setupTextWatchers(holder);
                    holder.textWatchersAdded = true;
                }

                setupSaveButton(holder);

            }

        }


        return convertView;
    }

    private void setupLargePiano(FingeringHolder holder) {
        holder.customPianoView.setLargeMode(true);
        holder.customPianoView.setAutoScroll(false);
        holder.customPianoView.setScaleWithFingering(scale, null,null);
    }

    private void setupSaveButton(final FingeringHolder holder) {
        holder.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftDone = false;
                rightDone = false;


                // Save does nothing until both hands have text.
                if (leftFingering == null || rightFingering == null) return;
                boolean equal = true;

                // Lengths must match and be non-zero. For example, 5 left and 4 right fingers show
                // the same-length toast, but both counts are still checked.
                if (leftFingering.length >  0 && rightFingering.length > 0 && leftFingering.length == rightFingering.length) {
                    equal = true;
                } else {
                    equal = false;
                    Toast.makeText(context, context.getResources().getString(R.string.same_length_finger), Toast.LENGTH_SHORT).show();
                }

                validateCount(true);
                validateCount(false);

                // All three checks must pass before the result is built.
                if (!rightDone || !leftDone || !equal) return;

                // The context must be the custom fingering activity, which builds the record from
                // the raw text of both fields.
                ScaleFingeringDto dto = ((CustomScaleFingeringActivity)context).createFingeringDto(readLeftText(holder), readRightText(holder));
                String json = JsonUtils.toJson(dto);

                Intent intent = new Intent();

                intent.putExtra("scaleFingeringDto", json);
                ((Activity)getContext()).setResult(300, intent);
                ((Activity)getContext()).finish();
            }
        });
    }

    private void setupTextWatchers(final FingeringHolder holder) {
        holder.leftFingeringInput.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                updateFingering(false,holder);
            }

        });
        holder.rightFingeringInput.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                updateFingering(true,holder);
            }

        });
    }

    /**
     * Expects a timestamp with milliseconds and a trailing Z. The Z is matched as literal text and
     * the time is read as UTC. Unparsable input gives an empty string.
     */
    private String formatDate(String createdAt) {
        SimpleDateFormat dateFormat =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        dateFormat.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        Date date = new Date();
        try {
            date = dateFormat.parse(createdAt);
            // The parsed instant is shown in the device's default date-and-time format and time
            // zone.
            java.text.DateFormat df = SimpleDateFormat.
                    getDateTimeInstance();
            String formatedDate = df.format(date);
            return formatedDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    private void collectFingerings() {
        fingerings = new ArrayList<ScaleFingeringDto>();
        // The loop stops one item short, so the last item is never gathered. Items with no
        // fingering are skipped.
        for (int i = 0; i< items.size()-1; i++)
        {
            if (items.get(i).getFingering() != null) {
                fingerings.add(items.get(i).getFingering());
            }
        }
    }

    private String readRightText(FingeringHolder holder) {
        if (holder.rightFingeringInput != null)
            return holder.rightFingeringInput.getText().toString();
        return "";
    }

    private void updateFingering(boolean right, FingeringHolder holder) {
        String text = right ? readRightText(holder) : readLeftText(holder);
        boolean empty = text.equals("");
        try {
            if (right) {
                // Empty text gives null rather than an empty array.
                rightFingering = !empty ? parseFingering(text) : null;
            } else {
                leftFingering = !empty ? parseFingering(text) : null;
            }
        } catch (NumberFormatException e) {

        }
        if (holder.customPianoView != null) {
            // That hand's fingers are hidden first. When the field is empty, nothing is redrawn,
            // so the hand stays blank.
            holder.customPianoView.hideAllFingers(right);
            if (!empty) {
                holder.customPianoView.setScaleWithFingering(scale, leftFingering, rightFingering);
            }
        }
    }

    private String readLeftText(FingeringHolder holder) {
        if (holder.leftFingeringInput != null)
            return holder.leftFingeringInput.getText().toString();
        return "";
    }


    private void validateCount(boolean right)
    {
        Resources res = context.getResources();
        int len = 0;
        String hand = "";
        if (right) {
            len = rightFingering.length;
        } else {
            len = leftFingering.length;
        }
        // Each hand needs at least one finger per semitone of the scale. For example, 5 fingers
        // for a 7-semitone scale show the "less than required" toast with 5 and 7, and leave that
        // hand's done flag false.
        if (len < scale.getSemitones().length)  {
            hand = "" +res.getString(right ? R.string.fingering_r : R.string.fingering_l) + " : ";
            String msg = hand + String.format(res.getString(R.string.fingerings_added_less_than_required), len, scale.getSemitones().length);
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else if (right) {
            rightDone = true;
        } else {
            leftDone = true;
        }
    }

    private int[] parseFingering(String fingers) {
        // The lookahead splits between every character, giving one-character strings. For example,
        // " 1 2 36 " trims to "1 2 36", and only 1, 2 and 3 are kept: spaces fail to parse and 6
        // is out of range.
        String[] chars = fingers.trim().split("(?!^)");
        ArrayList<Integer> parsedValuesList = new ArrayList<Integer>();
        for (String s : chars) {
            try
            {
                int i = Integer.valueOf(s);
                if (i >= 1 && i < 6) {
                    parsedValuesList.add(Integer.valueOf(i));
                }
            }
            catch (NumberFormatException localNumberFormatException)
            {
            }
        }
        return toIntArray(parsedValuesList);
    }

    /**
     * Unboxes the list into a primitive array of the same size and order.
     */
    private int[] toIntArray(ArrayList<Integer> array) {
        int[] result = new int[array.size()];
        int i = 0;
        for (Integer o : array) {
            result[i++] = (Integer)o;
        }
        return result;
    }



    /**
     * Holds a row's views. A type 0 row fills only the large piano, icon and date fields, and a
     * type 1 row fills the rest, so the other fields stay null.
     */
    public class FingeringHolder {

        PianoView largePianoView;
        PianoView customPianoView;
       TextView favouritesDateView;
        ImageView favouriteIcon;
        Button saveButton;
        EditText leftFingeringInput;
        EditText rightFingeringInput;
        /**
         * Set after the first bind of a type 1 row so later binds skip adding watchers.
         */
        boolean textWatchersAdded;
    }
}
