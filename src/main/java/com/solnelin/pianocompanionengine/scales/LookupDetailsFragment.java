/*
 * Shows the details of a scale, a chord or a sequencer track item as one ListView of typed rows.
 * Each of updateScale, updateChord and fillDetails builds a fresh list of Row objects and hands it
 * to rebindList. That method installs a new RowAdapter, whose getView uses each row's integer type
 * to pick a layout and a binding. The fields scale, chord, trackItem, octave, showAll and the two
 * fingering arrays are read only when rows are bound, so they must be set before the rebind.
 * Fingerings arrive later through the service-client listener, and track edits are reported to the
 * host BaseGridActivity before fillDetails redraws.
 */
package com.solnelin.pianocompanionengine.scales;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.AppRater;
import com.solnelin.pianocompanionengine.AppRaterView;
import com.solnelin.pianocompanionengine.AppServices;
import com.solnelin.pianocompanionengine.BaseActivity;
import com.solnelin.pianocompanionengine.BaseFragment;
import com.solnelin.pianocompanionengine.BaseGridActivity;
import com.solnelin.pianocompanionengine.AddCustomChordDialog;
import com.solnelin.pianocompanionengine.ChordUiUtils;
import com.solnelin.pianocompanionengine.ChordsView;
import com.solnelin.pianocompanionengine.ChordIntervalsView;
import com.solnelin.pianocompanionengine.ChordScalesActivity;
import com.solnelin.pianocompanionengine.ChordsLookupFragmentActivity;
import com.solnelin.pianocompanionengine.CustomChordOptionsRowView;
import com.solnelin.pianocompanionengine.CustomizeDetailsRowView;
import com.solnelin.pianocompanionengine.CustomizeDetailsView;
import com.solnelin.pianocompanionengine.DetailSectionsManager;
import com.solnelin.pianocompanionengine.GrandStaffView;
import com.solnelin.pianocompanionengine.IconProvider;
import com.solnelin.pianocompanionengine.InversionsView;
import com.solnelin.pianocompanionengine.InversionsView2;
import com.solnelin.pianocompanionengine.OctavePlayerPanelView;
import com.solnelin.pianocompanionengine.PianoView;
import com.solnelin.pianocompanionengine.RootSelectorPopup;
import com.solnelin.pianocompanionengine.ScaleChordsActivity;
import com.solnelin.pianocompanionengine.Settings2;
import com.solnelin.pianocompanionengine.UiUtils;
import com.solnelin.pianocompanionengine.VersionCheck;
import com.solnelin.pianocompanionengine.dto.ScaleFingeringDto;
import com.solnelin.pianocompanionengine.sequencer.ChordProgressionActivity;
import com.solnelin.pianocompanionengine.sequencer.TrackItem;
import com.solnelin.pianocompanionengine.sequencer.TrackItemChord;
import com.solnelin.pianocompanionengine.sequencer.TrackItemType;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.IntArrayParser;
import com.solnelin.pianocompanionengine.services.JsonUtils;
import com.solnelin.pianocompanionengine.services.LibraryDbHelper;
import com.solnelin.pianocompanionengine.services.ServiceClient;
import com.solnelin.pianocompanionengine.services.NoteNameFormatter;
import com.solnelin.pianocompanionengine.services.Scale;
import com.solnelin.pianocompanionengine.services.ScaleService;
import com.solnelin.pianocompanionengine.services.Semitone;
import com.solnelin.pianocompanionengine.services.ServiceRuntimeException;
import com.solnelin.pianocompanionengine.userlibrary.UserLibraryActivity;
import com.solnelin.utils.ArrayJoiner;
import com.solnelin.view.NumberPicker;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Implements ScaleFingeringListener so the service client can deliver fingerings for the current
 * scale. It also implements OnOctaveChangedListener so play-panel rows can report octave changes
 * and trigger a rebuild.
 */
public class LookupDetailsFragment extends BaseFragment implements ServiceClient.ScaleFingeringListener, OctavePlayerPanelView.OnOctaveChangedListener
{
    /**
     * Current scale, read while rows are bound by the intervals, octave-panel, similar-scales and
     * fingering-button rows; fillDetails also sets it for the scale rows it shows.
     */
    private Scale scale;
    /**
     * Current chord; when it is non-null, the octave panel is given this chord instead of the
     * scale.
     */
    private Chord chord;
    /**
     * Sequencer item edited by the fillDetails rows; the picker, root, bass, inversion and
     * chord-type rows dereference it while binding, so it must be set before those rows are shown.
     */
    private TrackItem trackItem;
    /**
     * Customize mode: when true, section headers are added even for hidden sections, and header
     * views get the customize control.
     */
    private boolean showAll;
    /**
     * Octave used to draw staff rows; starts at 4 and is replaced in onCreateView and by
     * onOctaveChanged.
     */
    private int octave = 4;
    private ListView listView;
    /**
     * Host captured in onAttach; it is the context for intents and adapters and is cast to
     * BaseGridActivity or BaseActivity by the track and scale paths.
     */
    private Activity activity;
    /**
     * Reference to the fragment that code inside RowAdapter can pass on, since `this` there means
     * the adapter.
     */
    LookupDetailsFragment self = this;
    /**
     * Parses the fingering strings from the service, and also serves as the lock that guards
     * leftFingering and rightFingering between the listener callback and the adapter.
     */
    private IntArrayParser fingeringTable;
    private ScaleService scaleService;
    private ChordService chordFinder;
    /**
     * Fingering arrays for the current tonic; null until a match is loaded, and the rows show
     * "..." while they are null.
     */
    private int[] leftFingering;
    private int[] rightFingering;
    private AddCustomChordDialog.OnChordChangedListener chordOptionsListener;
    private CustomScaleDialog.ScaleChangeListener scaleOptionsListener;
    /**
     * True while fingerings are pending, which keeps the progress indicator of the fingering rows
     * visible; each updateScale sets it again and hideFingeringProgress clears it.
     */
    private boolean showFingeringProgress = true;

    @Override
    protected void Log(String message) {
        // Prefixes every message with the class name before passing it to the base logger.
        super.Log("LookupDetailsFragment:" + message);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log("onAttach" + activity);
        // Stored before onCreateView, which checks it to notify a ChordProgressionActivity host.
        this.activity = activity;

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log("onCreateView start");
        // Services are fetched here because the row builders (addScaleRows, addChordNameRow,
        // fillDetails) call them after the view exists.
        fingeringTable = LibraryDbHelper.getInstance(getContext());
        scaleService = AppServices.getInstance().getScaleService();
        chordFinder = AppServices.getInstance().getChordService();
        View view = inflater.inflate(R.layout.lookup_details_fragment, container, false);
        listView = (ListView)view.findViewById(R.id.main);
        // Item clicks are forwarded only for rows of type 8 and 9 (the scale-chords and
        // chord-scales links). Their listener sits on the Row rather than on a child view.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Row row = (Row)parent.getItemAtPosition(position);
                if (row == null)
                {
                    return;
                }
                // Other row types handle clicks on their own child views, so a tap on the row
                // itself is ignored.
                if (row.getType() == 8 || row.getType() == 9)
                {
                    row.getClickListener().onClick(view);
                }
            }
        });
        if (activity != null && isAdded())
        {
            if (activity instanceof ChordProgressionActivity)
            {
                ((ChordProgressionActivity) activity).updateDetails(this);
            }
        }

        AppRater rater = AppRater.getInstance(getContext(), AppServices.getInstance().getSettings());

        // The rater result switches section 11 on or off for both chord and scale lists, which
        // decides whether a type-27 rater row is added on the next rebuild.
        setRaterSectionVisible(rater.tryToShowRater());

        Log("onCreateView end");
        // Replaces the default of 4 with the saved current octave before staff rows are bound.
        octave = Settings2.getInstance().getCurrentOctave();
        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (AppServices.getInstance().getServiceClient() != null)
        {
            // Detaches the fingering listener so later fingering callbacks no longer reach this
            // fragment; skipped when no service client exists.
            AppServices.getInstance().getServiceClient().clearListener();
        }
    }
    @Override
    public void onPause()
    {
        super.onPause();
        AppRater rater = AppRater.getInstance(getContext(), AppServices.getInstance().getSettings());

        // Re-evaluates the rater on pause, so its section visibility is current for the next list
        // rebuild.
        setRaterSectionVisible(rater.tryToShowRater());
    }


    private void openUserLibrary()
    {
        Intent intent = new Intent(activity, UserLibraryActivity.class);
        intent.putExtra("select_mode", true);
        // Opens the user library in select mode with request code 100, the same code that
        // openChordPicker uses, so the host receives a picked chord either way.
        ChordUiUtils.startActivityForResultWithAnim(intent, activity, 100);
    }

    public Scale getScale()
    {
        return scale;
    }

    /**
     * Adapter over the Row list. Each row's type doubles as its view type, so ListView hands a
     * recycled view only to a row of the same type. The ViewHolder built on first creation caches
     * the children that type needs.
     */
    public class RowAdapter extends ArrayAdapter<Row>
    {
        ArrayList<Row> rows;

        public RowAdapter(Context context, LookupDetailsFragment fragment, ArrayList<Row> rows) {
            super(context, R.layout.scales_lookup_details_text_row, rows);

            this.rows = rows;
        }

        @Override
        public int getViewTypeCount()
        {
            // Row types run from 0 to 32, so the count is 33; it must stay above the largest type
            // that getItemViewType returns.
            return 33;
        }

        /**
         * Rewrites the text of the left (type 24) and right (type 25) fingering rows under the
         * fingeringTable lock, then notifies so visible rows rebind. For example, a left array {1,
         * 2, 3} becomes "1 2 3" with a single-space separator, and a null array shows "...".
         */
        private void refreshFingerings()
        {
            synchronized (fingeringTable) {
                String message = "Updating fingering: " + leftFingering + " " + rightFingering;
                for (int position = 0; position < this.getCount(); position++) {
                        try {
                            if (getItemViewType(position) == 24) {
                                ((Row)getItem(position)).html = Html.fromHtml((leftFingering == null?"...":ArrayJoiner.joinInts(leftFingering, " ")));
                            } else if (getItemViewType(position) == 25) {
                                ((Row)getItem(position)).html = Html.fromHtml((rightFingering == null?"...":ArrayJoiner.joinInts(rightFingering, " ")));
                            }
                        } catch (NullPointerException e)
                        {
                            // If building the text fails with a null pointer, the fingering rows
                            // fall back to "...".
                            if (getItemViewType(position) == 24 || getItemViewType(position) == 25)
                            {
                                ((Row)getItem(position)).html = Html.fromHtml("...");
                            }
                        }
                }
            }
            // Called outside the lock; the rebind also reapplies showFingeringProgress to the
            // progress indicators.
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position)
        {
            // Returns the row's own type, which is also the value getView switches on.
            return getItem(position).getType();
        }

        /**
         * Works in two passes. When convertView is null, it builds the view for the row type and
         * fills a ViewHolder. Then it binds the current row's data by type. Listeners attached
         * during creation capture the row that created the view, so on reuse they still refer to
         * that row.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            final Row row = getItem(position);


            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                holder = new ViewHolder();
                int itemViewType = getItemViewType(position);
               // All of these types share the text-row layout. The value text, check box and both
               // buttons are hidden first, and each branch below reveals only the children its
               // type uses.
               if (itemViewType == 20||
                       itemViewType == 19 ||
                       itemViewType == 0 ||
                       itemViewType == 7 ||
                       itemViewType == 8 ||
                       itemViewType == 9 ||
                       itemViewType == 11 ||
                       itemViewType == 21
                       ||itemViewType == 22
                       || itemViewType == 23
                        || itemViewType == 24
                        || itemViewType == 25
                        || itemViewType == 26
                        || itemViewType == 28
                        || itemViewType == 27
                        || itemViewType == 30) {
                    convertView = inflater.inflate(R.layout.scales_lookup_details_text_row, parent, false);
                    holder.title = (TextView) convertView.findViewById(R.id.tvName);
                    TextView vtv = (TextView) convertView.findViewById(R.id.tvValue);
                    CheckBox vcb = (CheckBox) convertView.findViewById(R.id.tbValue);
                    ImageButton vb = (ImageButton) convertView.findViewById(R.id.bValue);
                    ImageButton vs = (ImageButton) convertView.findViewById(R.id.bSecondValue);
                   vtv.setVisibility(View.GONE);
                   vcb.setVisibility(View.GONE);
                   vb.setVisibility(View.GONE);
                   vs.setVisibility(View.GONE);

                   // Icons are set on both buttons even when they stay hidden.
                   vb.setImageDrawable(IconProvider.scaleLookupColorIcon(35, Color.WHITE));
                   vs.setImageDrawable(IconProvider.createInkIcon(35, Color.WHITE));


                   // Rater row: when a rate action completes, the list is rebuilt from the row's
                   // data, using updateChord for a Chord and setScale2 for a Scale.
                   if (itemViewType == 27) {
                       holder.appRater = (AppRaterView)convertView.findViewById(R.id.app_rater);
                       holder.appRater.initViews();
                       holder.appRater.setOnRateActionCompletedListener(new AppRaterView.RateActionListener() {
                           @Override
                           public void onRateActionCompleted() {
                               if (row.getData() instanceof Chord)
                               {
                                   updateChord((Chord)row.getData());
                               } else if (row.getData() instanceof Scale) {
                                   setScale2((Scale)row.getData());
                               }
                           }
                       });

                   } else if (itemViewType == 20) {
                       holder.value = vtv;
                       vtv.setVisibility(View.VISIBLE);
                       vb.setVisibility(View.VISIBLE);
                       if (row.getClickListener() != null) {
                           vb.setOnClickListener(row.getClickListener());
                       }
                   } else if (itemViewType == 23)
                   {
                       // The panel takes the fragment's chord when that is non-null and otherwise
                       // its scale; the row's own data is not read here.
                       holder.octavePanel = (OctavePlayerPanelView) convertView.findViewById(R.id.octavePlayerPanelView);
                       if (chord != null) {
                           holder.octavePanel.setChord(chord);
                       } else {
                           holder.octavePanel.setScale(scale);
                       }
                       holder.octavePanel.setOnOctaveChangedListener(row.getOctaveListener());
                       holder.octavePanel.setUp();
                   } else if (itemViewType == 19)
                   {
                       holder.value = vtv;
                       vtv.setVisibility(View.VISIBLE);
                       vb.setVisibility(View.VISIBLE);
                       vs.setVisibility(View.VISIBLE);
                       if (row.getClickListener() != null)
                       {
                           vb.setOnClickListener(row.getClickListener());
                       }
                       if (row.getSecondClickListener() != null)
                       {
                           vs.setOnClickListener(row.getSecondClickListener());
                       }
                   } else if (itemViewType == 0 || itemViewType == 11) {
                       holder.value = vtv;
                       vtv.setVisibility(View.VISIBLE);
                       if (row.getClickListener() != null) {
                           vtv.setOnClickListener(row.getClickListener());
                       }
                   } else if (itemViewType == 22) {
                       holder.scaleIntervals = (ScaleIntervalsView)convertView.findViewById(R.id.scaleIntervalsView);
                   } else if (itemViewType == 28) {
                       holder.chordIntervals = (ChordIntervalsView)convertView.findViewById(R.id.chordIntervalsView);
                   } else if (itemViewType == 24 || itemViewType == 25) {
                       holder.progress = (LinearLayout) convertView.findViewById(R.id.progress);
                       holder.progress.setVisibility(View.VISIBLE);

                       holder.value = vtv;
                       vtv.setVisibility(View.VISIBLE);
                       vb.setVisibility(View.VISIBLE);
                       vb.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View view) {
                               openCustomScaleFingering(scale);
                           }
                       });
                   } else if (itemViewType == 26) {
                       holder.similarScales = (SimilarScalesGridView)convertView.findViewById(R.id.similarScaleGrid);
                   }else if (itemViewType == 7) {
                       holder.value = vcb;
                       vcb.setVisibility(View.VISIBLE);
                       vcb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                           @Override
                           public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                               row.checked = isChecked;
                               row.checkListener.onCheckedChanged(buttonView, isChecked);
                           }});

                   } else if (itemViewType == 21) {
                       holder.value = vcb;
                       vcb.setVisibility(View.VISIBLE);
                       vcb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                           @Override
                           public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                               row.checked = isChecked;
                               row.checkListener.onCheckedChanged(buttonView, isChecked);
                           }});

                   } else if (itemViewType == 8 || itemViewType == 9){
                       holder.value = vtv;
                       vtv.setVisibility(View.VISIBLE);
                   } else if (itemViewType == 30) {
                       holder.customizeDetails = (CustomizeDetailsView) convertView.findViewById(R.id.customizeDetailsView);
                       holder.customizeDetails.setupImage();
                       holder.customizeDetails.setOnClickListener(row.getClickListener());
                   }

               }else if (itemViewType == 14) {
                    convertView = inflater.inflate(R.layout.number_picker_item, parent, false);
                    holder.title = (TextView) convertView.findViewById(R.id.tvName);
                   holder.durationPicker = (NumberPicker) convertView.findViewById(R.id.numberPicker);
               } else if (itemViewType == 15) {
                   convertView = inflater.inflate(R.layout.number_picker_item, parent, false);
                   holder.title = (TextView) convertView.findViewById(R.id.tvName);
                   holder.repeatsPicker = (NumberPicker) convertView.findViewById(R.id.numberPicker);
               } else if (itemViewType == 16) {
                   convertView = inflater.inflate(R.layout.number_picker_item, parent, false);
                   holder.title = (TextView) convertView.findViewById(R.id.tvName);
                   holder.octavePicker = (NumberPicker) convertView.findViewById(R.id.numberPicker);
               } else if (itemViewType == 13) {
                   convertView = inflater.inflate(R.layout.root_popup_details_dialog, parent, false);
                   holder.title = (TextView) convertView.findViewById(R.id.tvName);
                   holder.value = (TextView) convertView.findViewById(R.id.tvValue);
                   ImageButton rootBtn = (ImageButton)convertView.findViewById(R.id.rootBtn);
                   // The root popup is created with the track chord's semitone, so this row needs
                   // trackItem and its chord to be set when the view is created.
                   holder.rootPopup = new RootSelectorPopup((BaseActivity) getContext(), rootBtn,
                           trackItem.getChord().getSemitone());
                   rootBtn.setImageDrawable(IconProvider.scaleLookupColorIcon(35, Color.WHITE));

                   // A final copy lets the click handler reach the popup and the title view that
                   // anchors it.
                   final ViewHolder nh = holder;

                   rootBtn.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           showRootPopup(nh.rootPopup, nh.title, false);
                       }
                   });
               } else if (itemViewType == 12) {
                   convertView = inflater.inflate(R.layout.spinner_item, parent, false);
                   holder.title = (TextView) convertView.findViewById(R.id.tvName);
                    holder.inversionSpinner = (Spinner) convertView.findViewById(R.id.spinner);
               } else if (itemViewType == 18) {
                   convertView = inflater.inflate(R.layout.root_popup_details_dialog, parent, false);
                   holder.title = (TextView) convertView.findViewById(R.id.tvName);
                   holder.value = (TextView) convertView.findViewById(R.id.tvValue);
                   ImageButton bassBtn = (ImageButton)convertView.findViewById(R.id.rootBtn);
                   // The bass popup starts at the track chord's bass semitone.
                   holder.bassPopup = new RootSelectorPopup((BaseActivity) getContext(), bassBtn,
                           trackItem.getChord().getBassSemitone());
                   bassBtn.setImageDrawable(IconProvider.scaleLookupColorIcon(35, Color.WHITE));
                   final ViewHolder nh = holder;
                   bassBtn.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           showRootPopup(nh.bassPopup, nh.title, true);
                       }
                   });
               } else if (itemViewType == 29) {
                   convertView = inflater.inflate(R.layout.root_popup_details_dialog, parent, false);
                   holder.title = (TextView) convertView.findViewById(R.id.tvName);
                   holder.value = (TextView) convertView.findViewById(R.id.tvValue);
                   ImageButton bofBtn = (ImageButton)convertView.findViewById(R.id.rootBtn);
                   bofBtn.setImageDrawable(IconProvider.scaleLookupColorIcon(35, Color.WHITE));
                   // Patterns button; it assumes the host is a BaseGridActivity.
                   bofBtn.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           ((BaseGridActivity) activity).showPatterns();
                       }
                   });
               } else if (itemViewType == 17) {
                   convertView = inflater.inflate(R.layout.chord_type, parent, false);
                   holder.chordTypeGroup = (RadioGroup)convertView.findViewById(R.id.chord_type);
               } else if (itemViewType == 4) {
                    convertView = inflater.inflate(R.layout.scales_lookup_details_header_row, parent, false);
                    holder.title = (TextView) convertView.findViewById(R.id.tvName);
                   if (row.getSection() == 1) {
                       holder.chordOptionsRow = (CustomChordOptionsRowView) convertView.findViewById(R.id.customChordOptionsView);

                   }
                   if (row.getSection() == 5) {
                       holder.scaleOptionsRow = (CustomScaleOptionsRowView) convertView.findViewById(R.id.customScaleOptionsView);
                   }
                   if (showAll) {
                       holder.customizeRow = (CustomizeDetailsRowView)convertView.findViewById(R.id.customizeView);
                   }
               } else if (itemViewType == 10) {
                    // ChordsView is built in code and set to full width.
                    convertView = new ChordsView(activity);
                   convertView.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.FILL_PARENT, ListView.LayoutParams.WRAP_CONTENT));
               } else if (itemViewType == 2 || itemViewType == 3) {
                    convertView = new GrandStaffView(getContext(), null);
                    ((GrandStaffView)convertView).setSupportStaffSwitch(false);
                   ListView.LayoutParams lp = new ListView.LayoutParams(
                           ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.WRAP_CONTENT);
                   // Staff size is fixed in dp, 730 by 165 on large screens and 500 by 120
                   // otherwise, then converted to pixels.
                   lp.width = toPixels(isLargeScreen()?730f:500f);
                   lp.height = toPixels(isLargeScreen()?165f:120f);
                    convertView.setLayoutParams(lp);
               } else if (itemViewType == 5 || itemViewType == 6){
                    // Piano rows are type 5 (scale with fingering) and type 6 (chord); both use an
                    // auto-scrolling large PianoView.
                    PianoView pianoView = new PianoView(getContext(), null);
                    convertView = pianoView;
                    convertView.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.WRAP_CONTENT, ListView.LayoutParams.WRAP_CONTENT));
                    pianoView.setupKeyListeners();
                   pianoView.setAutoScroll(true);
                   pianoView.setLargeMode(true);
               } else if (itemViewType == 1) {
                    convertView = inflater.inflate(R.layout.details_staff, parent, false);
                    // Chord staff layout with separate treble and bass staves.
                    holder.trebleStaff = (GrandStaffView) convertView.findViewById(R.id.treble);
                    holder.bassStaff = (GrandStaffView) convertView.findViewById(R.id.bass);
                    holder.trebleStaff.setSupportStaffSwitch(false);
                    holder.bassStaff.setSupportStaffSwitch(false);
               } else if (itemViewType == 31){
                   InversionsView2 inversionsView = new InversionsView2(activity);
                   convertView = inversionsView;
               } else if (itemViewType == 32){
                   InversionsView inversionsView = new InversionsView(activity);
                   convertView = inversionsView;
               }
                // A tag is set only when a view was built; types with no branch here leave
                // convertView null.
                if (convertView != null) {
                    convertView.setTag(holder);
                }
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Binding pass; it runs both for new views and for recycled ones.
            if (row.getType() == 27) {

                holder.appRater.setVisibility(View.VISIBLE);

            } else if (row.getType() == 20) {
                // Title text is set only when the row was built with a string title.
                if (row.text != null)
                {
                    holder.title.setText(row.getTitle());
                }
                holder.value.setText(row.getHtml());
            } else if (row.getType() == 19 || row.getType() == 0 ||row.getType() == 8 || row.getType() == 9 ||row.getType() == 11) {
                // Titles come from the row's string resource; a resId of 0 leaves the layout's
                // title unchanged.
                if (row.getResId() > 0) {
                    holder.title.setText(row.getResId());
                }
                holder.value.setText(row.getHtml());
            } else if (row.getType() == 22) {
                holder.scaleIntervals.setVisibility(View.VISIBLE);
                holder.scaleIntervals.setScale(scale);
            } else if (row.getType() == 28) {
                holder.chordIntervals.setVisibility(View.VISIBLE);
                holder.chordIntervals.setChord(chord);
            } else if (row.getType() == 23) {
                holder.octavePanel.setVisibility(View.VISIBLE);
            } else if (row.getType() == 24 || row.getType() == 25) {
                if (row.text != null)
                {
                    holder.title.setText(row.getTitle());
                }
                holder.value.setText(row.getHtml());
                // The progress indicator follows showFingeringProgress, so a refresh after
                // hideFingeringProgress hides it.
                holder.progress.setVisibility(showFingeringProgress?View.VISIBLE:View.GONE);
            } else if (row.getType() == 26) {
                holder.similarScales.setVisibility(View.VISIBLE);
                // The similar-scales grid is given the scale only outside customize mode.
                if (!showAll) {
                    holder.similarScales.setScale(scale);
                }
            } else if (row.getType() == 14) {
               holder.title.setText(row.getHtml());
               // The picker starts at the item's duration cast to int and allows 1 to 32. Each
               // change is written to trackItem and reported to the host.
               holder.durationPicker.setCurrent((int) trackItem.getDuration());
               holder.durationPicker.setMinValue(1);
               holder.durationPicker.setMaxValue(32);
               holder.durationPicker.setOnValueChangeListener(new NumberPicker.OnValueChangeListener() {
                   @Override
                   public void onValueChange(NumberPicker picker, int i) {
                       trackItem.setDuration(i);
                       ((BaseGridActivity) activity).onItemChanged(trackItem);
                   }
               });
           } else if (row.getType() == 15) {
               holder.title.setText(row.getHtml());
               // Repeats picker, range 1 to 32; changes go to trackItem and then to the host.
               holder.repeatsPicker.setCurrent(trackItem.getRepeats());
               holder.repeatsPicker.setMinValue(1);
               holder.repeatsPicker.setMaxValue(32);
               holder.repeatsPicker.setOnValueChangeListener(new NumberPicker.OnValueChangeListener() {
                   @Override
                   public void onValueChange(NumberPicker picker, int i) {
                       trackItem.setRepeats(i);
                       ((BaseGridActivity) activity).onItemChanged(trackItem);
                   }
               });
           } else if (row.getType() == 16) {
               holder.title.setText(row.getHtml());
               // Octave picker for the track item, range 1 to 7, separate from the fragment's
               // display octave.
               holder.octavePicker.setCurrent(trackItem.getOctave());
               holder.octavePicker.setMinValue(1);
               holder.octavePicker.setMaxValue(7);
               holder.octavePicker.setOnValueChangeListener(new NumberPicker.OnValueChangeListener() {
                   @Override
                   public void onValueChange(NumberPicker picker, int i) {
                       trackItem.setOctave(i);
                       ((BaseGridActivity) activity).onItemChanged(trackItem);
                   }
               });
           } else if (row.getType() == 13) {
               holder.title.setText(row.getHtml());
               // Shows the name of the root currently held by the popup created for this view.
               holder.value.setText(holder.rootPopup.getRoot().getName());
           }  else if (row.getType() == 12) {
               holder.title.setText(row.getHtml());

               // The spinner gets a fresh adapter from the inversions array on every bind.
               String[] inversions = getResources().getStringArray(R.array.inversions);
                ArrayAdapter<String> adapter1 = new ArrayAdapter<>(activity,
                        R.layout.spinner_textview_item, inversions);
                adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                Spinner inversionSpinner = holder.inversionSpinner;
                inversionSpinner.setAdapter(adapter1);
                // The listener is cleared before the stored inversion is restored and reattached
                // afterwards. changeInversion also returns early when the position equals the
                // current inversion.
                if (inversionSpinner.getOnItemSelectedListener() != null)
                {
                    inversionSpinner.setOnItemSelectedListener(null);
                }
                inversionSpinner.setSelection(trackItem.getChord().getInversion(), false);
                inversionSpinner.setOnItemSelectedListener(row.getItemSelectedListener());
            } else if (row.getType() == 18) {
                holder.title.setText(row.getHtml());
                Semitone root = holder.bassPopup.getRoot();
                // Shows an empty value when the bass popup has no root.
                holder.value.setText(root != null?root.getName():"");
            } else if (row.getType() == 17) {
                // The radio for Silence or Chord is checked before this row's listener is
                // attached.
                if (trackItem.getType() == TrackItemType.Silence) {
                    ((RadioButton) holder.chordTypeGroup.findViewById(R.id.rbSilence)).setChecked(true);
                } else
                {
                    ((RadioButton) holder.chordTypeGroup.findViewById(R.id.rbChord)).setChecked(true);
                }
                holder.chordTypeGroup.setOnCheckedChangeListener(row.getRadioListener());
            } else if (row.getType() == 7) {
               holder.title.setText(R.string.favourites);
               ((CheckBox)holder.value).setChecked(row.isChecked());
           } else if (row.getType() == 21) {
               holder.title.setText(R.string.play_as_arpeggio);
               ((CheckBox)holder.value).setChecked(row.isChecked());
           } else if (row.getType() == 4)
           {
                holder.title.setText(row.getHtml());
               // Option rows show only when an options listener is set, the section matches (1 for
               // chords, 5 for scales) and the view was found at creation; otherwise they are
               // hidden.
               if (chordOptionsListener != null && row.getSection() == 1 && holder.chordOptionsRow != null)
               {
                   holder.chordOptionsRow.bind(chord, (BaseActivity)activity, chordOptionsListener);
                   holder.chordOptionsRow.setVisibility(View.VISIBLE);
               } else if (holder.chordOptionsRow != null)
               {
                   holder.chordOptionsRow.setVisibility(View.GONE);
               }
               if (scaleOptionsListener != null && row.getSection() == 5 && holder.scaleOptionsRow != null)
               {
                   holder.scaleOptionsRow.bind(scale, (BaseActivity)activity, scaleOptionsListener);
                   holder.scaleOptionsRow.setVisibility(View.VISIBLE);
               } else if (holder.scaleOptionsRow != null)
               {
                   holder.scaleOptionsRow.setVisibility(View.GONE);
               }
               // In customize mode the control is bound with the fragment plus the row's section
               // and subtype. Because each rebind installs a new adapter, ListView drops its
               // recycled views, so the showAll check at creation stays in step.
               if (showAll)
               {
                   holder.customizeRow.setVisibility(View.VISIBLE);
                   holder.customizeRow.bind(self, row.getSection(), row.getSubtype());
               }
           } else if (row.getType() == 2) {
               Scale scale = (Scale)row.getData();
               ((GrandStaffView)convertView).setScaleWithOctave(octave, scale);
            } else if (row.getType() == 3) {
               Scale scale = (Scale)row.getData();
               GrandStaffView staffView = (GrandStaffView)convertView;
               // The second scale staff differs from the first only in stave mode 2.
               staffView.setStaveMode(2);
               staffView.setScaleWithOctave(octave, scale);
            } else if (row.getType() == 1) {
               Chord chord = (Chord)row.getData();
               // The chord is drawn on both staves at the fragment's octave; the bass staff uses
               // mode 2.
               holder.trebleStaff.setChord(octave, chord);
               holder.bassStaff.setStaveMode(2);
               holder.bassStaff.setChord(octave, chord);
            } else if (row.getType() == 5){
               Scale scale = (Scale)row.getData();
               // The fingering arrays are read under the same lock that updateFingering writes
               // under.
               synchronized (fingeringTable) {
                   ((PianoView) convertView).setScaleWithFingering(scale, leftFingering, rightFingering);
               }
            } else if (row.getType() == 6){
               Object tr = row.getData();
               // Data is a TrackItemChord when fillDetails could not rebuild a valid chord and a
               // Chord otherwise.
               if (tr instanceof TrackItemChord) {
                   ((PianoView) convertView).applyChord((TrackItemChord) tr);
               } else if (tr instanceof Chord) {
                   ((PianoView) convertView).applyChord((Chord) tr);
               }
           } else if (row.getType() == 10) {
               Scale scale = (Scale)row.getData();
               ChordsView chordsView = (ChordsView)convertView;
               // A checked row (from fillDetails) adds tapped chords and an unchecked one (from
               // updateScale) plays them.
               chordsView.setExecuteType(row.isChecked()? ChordsView.ExecuteType.add : ChordsView.ExecuteType.play);

               chordsView.setScale(scale);
               // If the scale yields no chord groups, the list is hidden and the row collapses to
               // zero height.
               if (chordsView.isAllGroupsEmpty())
               {
                   chordsView.setChordsListVisible(false);
                   chordsView.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.FILL_PARENT, 0));
               }
            } else if (row.getType() == 29) {
               holder.title.setText(row.getHtml());
               holder.value.setText("");
            } else if (row.getType() == 30){
               holder.customizeDetails.setVisibility(View.VISIBLE);

           } else if (row.getType() == 31) {
               Chord chord = (Chord)row.getData();
               InversionsView2 inversionsView = (InversionsView2)convertView;
               inversionsView.setChord(chord);
               // Tapping an inversion rebuilds the chord list for that chord.
               inversionsView.setOnInversionClickedListener(new InversionsView2.OnInversionClickedListener() {
                   @Override
                   public void onInversionClicked(Chord chord) {
                       updateChord(chord);
                   }
               });
           } else if (row.getType() == 32){
               Chord chord = (Chord)row.getData();
               InversionsView inversionsView = (InversionsView)convertView;
               inversionsView.setChord(chord);
               inversionsView.setOnInversionClickedListener(new InversionsView.OnInversionClickedListener() {
                   @Override
                   public void onInversionClicked(Chord chord) {
                       updateChord(chord);
                   }
               });
           }
            return convertView;
        }

        private int toPixels(float dp)
        {
            Resources r = getResources();
            // Converts dp to pixels with the display metrics; for example, 500 dp at density 2
            // gives 1000 px.
            return  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        }

        public boolean isLargeScreen() {
            // Large layout needs both the SDK check and a tablet device.
            return VersionCheck.isSdkAbove4() && UiUtils.INSTANCE.isTablet(activity);
        }

        /**
         * Caches child views for one row type; only the fields set by that type's creation branch
         * are non-null.
         */
        public class ViewHolder {
            TextView title;
            TextView value;
            LinearLayout progress;
            ChordIntervalsView chordIntervals;
            ScaleIntervalsView scaleIntervals;
            OctavePlayerPanelView octavePanel;
            CustomScaleOptionsRowView scaleOptionsRow;
            CustomChordOptionsRowView chordOptionsRow;
            RadioGroup chordTypeGroup;
            Spinner inversionSpinner;
            NumberPicker octavePicker;
            NumberPicker repeatsPicker;
            NumberPicker durationPicker;

            GrandStaffView trebleStaff;
            GrandStaffView bassStaff;
            CustomizeDetailsRowView customizeRow;
            SimilarScalesGridView similarScales;

            RootSelectorPopup rootPopup;
            RootSelectorPopup bassPopup;
            AppRaterView appRater;
            CustomizeDetailsView customizeDetails;
        }
    }

    public void registerFingeringListener() {
        // Makes this fragment the service client's fingering listener; onDestroy clears it.
        AppServices.getInstance().getServiceClient().setListener(this);
    }

    void hideFingeringProgress() {
        // Clears the flag and, once an adapter exists, refreshes the fingering rows so their
        // progress indicators hide.
        showFingeringProgress = false;
        if (listView.getAdapter() != null) {
            ((RowAdapter)listView.getAdapter()).refreshFingerings();
        }
    }

    private void openScaleChords(final Scale scale)
    {
        final Intent intent = new Intent(activity,
                ScaleChordsActivity.class);
        // Passes the display name as tonic plus scale name and the scale's semitones as JSON.
        intent.putExtra("name", scale.getTonic().getName() + " " + scale.getName());
        intent.putExtra("formula", JsonUtils.toJson(scale.getSemitones()));
        ChordUiUtils.startActivityWithAnim(activity, intent, activity);
    }

    /**
     * Plain holder for one list row. Which constructor is used decides which fields are set, and
     * the adapter reads only the fields that belong to the row's type.
     */
    public class Row
    {
        String text;
        Spanned html;
        int resId;
        int type;
        private View.OnClickListener clickListener;
        private View.OnClickListener secondClickListener;
        private RadioGroup.OnCheckedChangeListener radioListener = null;
        AdapterView.OnItemSelectedListener itemSelectedListener;
        private OctavePlayerPanelView.OnOctaveChangedListener octaveListener;
        Object data;
        int section;
        Boolean checked;
        CompoundButton.OnCheckedChangeListener checkListener;
        int subtype;


        public Row(int type, Spanned html)
        {
            this.type = type;
            this.html = html;
        }

        /**
         * Unboxes checked, so it needs a row built with a checked value (types 7, 10 and 21).
         */
        public boolean isChecked()
        {
            return checked;
        }

        public int getSection()
        {
            return section;
        }

        public String getTitle()
        {
            return this.text;
        }

        public int getResId()
        {
            return resId;
        }

        public RadioGroup.OnCheckedChangeListener getRadioListener()
        {
            return radioListener;
        }

        public View.OnClickListener getClickListener()
        {
            return clickListener;
        }

        public AdapterView.OnItemSelectedListener getItemSelectedListener()
        {
            return itemSelectedListener;
        }

        public OctavePlayerPanelView.OnOctaveChangedListener getOctaveListener()
        {
            return octaveListener;
        }

        public View.OnClickListener getSecondClickListener()
        {
            return secondClickListener;
        }

        public int getSubtype()
        {
            return this.subtype;
        }

        /**
         * Header constructor: section picks the section that headers bind to, and subtype is 1 in
         * chord lists and 2 in scale lists.
         */
        public Row(int type, Spanned html, int section, int subtype)
        {
            this.section = section;
            this.type = type;
            this.html = html;
            this.subtype = subtype;
        }
        /**
         * Check-box row; the listener runs after the adapter stores the new state on the row.
         */
        public Row(int type, Boolean checked, CompoundButton.OnCheckedChangeListener listener)
        {
            this.type = type;
            this.checked = checked;
            checkListener = listener;
        }
        public int getType()
        {
            return type;
        }
        public Spanned getHtml()
        {
            return html;
        }
        public Row(int type, int resId, Spanned html)
        {
            this.type = type;
            this.resId = resId;
            this.html = html;
        }

        public Row(int type, String title, Spanned html)
        {
            this.type = type;
            this.text = title;
            this.html = html;
        }
        public Row(int type, int resId, Spanned html, View.OnClickListener listener)
        {
            this.type = type;
            this.resId = resId;
            this.html = html;
            clickListener = listener;
        }
        public Row(int type, int resId, Spanned html, AdapterView.OnItemSelectedListener listener)
        {
            this.type = type;
            this.resId = resId;
            this.html = html;
            this.itemSelectedListener = listener;
        }
        public void setClickListener(View.OnClickListener listener)
        {
            clickListener = listener;
        }
        public void setSecondClickListener(View.OnClickListener listener)
        {
            secondClickListener = listener;
        }
        public void setRadioListener(RadioGroup.OnCheckedChangeListener listener)
        {
            this.radioListener = listener;
        }
        public void setOctaveListener(OctavePlayerPanelView.OnOctaveChangedListener listener)
        {
            this.octaveListener = listener;
        }
        /**
         * Also chosen for calls such as new Row(22, ""), because a String is not a Spanned and so
         * matches only the Object parameter.
         */
        public Row(int type, Object data)
        {
            this.type = type;
            this.data = data;
        }
        /**
         * Used by type 10, where checked picks adding chords over playing them.
         */
        public Row(int type, Object data, Boolean isChecked)
        {
            this.type = type;
            this.data = data;
            this.checked = isChecked;
        }

        public Object getData()
        {
            return data;
        }
    }

    public void playScale()
    {
        Log("playScale");
        try {
            if (scale == null) {
                return;
            }
            // Plays the scale's pitches at the saved octave rather than the fragment's octave
            // field; looping is turned off when the loop setting is on. An IOException is shown as
            // a toast.
            AppServices.getInstance().getSynthPlayer().playArpeggio(scale.getPitches(), Settings2.getInstance().getCurrentOctave(), !Settings2.getInstance().isLoop());
        } catch (IOException e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    private void addScaleRows(final Scale scale, final ArrayList<Row> scaleRows)
    {
        // Only scales with a non-zero id get the intervals row, the scale-chords link and the
        // favourites check box.
        if (scale.getScaleId() != 0) {
            scaleRows.add(new Row(22, ""));

            Row chordsRow = new Row(8, R.string.scale_chords, Html.fromHtml("..."), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // warnLiteVersion(2) returning true stops the link from opening.
                    if (warnLiteVersion(2)) {
                        return;
                    }
                    openScaleChords(scale);
                }
            });
            scaleRows.add(chordsRow);

            // The check box starts from the stored favourite state and writes each change back
            // through scaleService.
            scaleRows.add(new Row(7, scaleService.isFavourite(scale.getScaleId()), new CompoundButton.OnCheckedChangeListener(){
                @Override
                public void onCheckedChanged(
                        CompoundButton buttonView,
                        boolean isChecked) {
                    scaleService.setFavourite(scale.getScaleId(), isChecked);
                }}));
        }

    }

    public boolean isShowAll() {
        return showAll;
    }

    /**
     * In customize mode every section header shows, with its customize control, and the scale
     * list is rebuilt without playing the scale again.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        if (scale != null) {
            updateScale(scale, true);
        }
    }

    private void addScaleRow(final Scale scale, ArrayList<Row> scaleRows) {
        // A scale with id 0 is headed by its name alone. Others are headed by tonic plus name, but
        // only when scaleService returns at least one note on the staff.
        if (scale.getScaleId() == 0) {
            scaleRows.add(new Row(4, Html.fromHtml(scale.getName()), 5, 2));
        } else {
            if (scaleService.getNotesOnStaff(scale).length > 0) {
                scaleRows.add(new Row(4, Html.fromHtml(scale.getTonic().getName() + " " + scale.getName()), 5, 2));
            }
        }
    }

    private void openScaleLookup(Semitone semitone, int selectedId) {
        Intent intent = new Intent(activity, ScaleLookupFragmentActivity.class);
        intent.putExtra("select_mode", true);
        BaseActivity.LiteHelper.putSemitoneExtra(intent, ScaleLookupFragmentActivity.Helper.getRootId(), semitone);
        intent.putExtra(ScaleLookupFragmentActivity.Helper.getScaleId(), selectedId);
        // Opens scale lookup in select mode with the root and the current scale id preselected,
        // using request code 200.
        ChordUiUtils.startActivityForResultWithAnim(intent, activity, 200);
    }

    private void openChordPicker(Semitone semitone, int selectedId) {
        Intent intent = new Intent(activity, ChordsLookupFragmentActivity.class);
        intent.putExtra("select_mode", true);
        BaseActivity.LiteHelper.putSemitoneExtra(intent, "selected_root", semitone);
        // Passes selected_chord only for ids above -1; fillDetails passes -1 when it has no valid
        // chord.
        if (selectedId > -1) {
            intent.putExtra("selected_chord", selectedId);
        }
        ChordUiUtils.startActivityForResultWithAnim(intent, activity, 100);
    }

    @Override
    public void onFingeringsLoaded(ArrayList<ScaleFingeringDto> fingering) {
        // A null list keeps the previous fingering arrays, but the progress indicators are hidden
        // either way.
        if (fingering != null) {
            updateFingering(fingering);
        }

        hideFingeringProgress();
    }

    private void updateFingering(ArrayList<ScaleFingeringDto> fingering) {
        if (getScale() == null) {
            return;
        }
        // Takes the first entry whose semitone equals the tonic's value. For example, with tonic
        // value 2 and entries for semitones 0 and 2, the second entry is used.
        for (int i = 0; i < fingering.size(); i++)
        {
            synchronized (fingeringTable) {
                if (fingering.get(i).getSemitone() == getScale().getTonic().getValue()) {
                    leftFingering = fingeringTable.parseIntArray(fingering.get(i).getLeftFingering());
                    rightFingering = fingeringTable.parseIntArray(fingering.get(i).getRightFingering());
                    return;
                }
            }
        }
        // No match clears both arrays, so the rows show "...".
        leftFingering = null;
        rightFingering = null;
    }

    private void openCustomScaleFingering(Scale scale)
    {
        Intent intent = new Intent(activity, CustomScaleFingeringActivity.class);
        BaseActivity.LiteHelper.putSemitoneExtra(intent, "scale_semitone", scale.getTonic());
        intent.putExtra("scale_id", scale.getScaleId());
        // Opens custom fingering for the scale's tonic and id with request code 400.
        ChordUiUtils.startActivityForResultWithAnim(intent, activity, 400);
    }

    public Chord getChord() {
        return chord;
    }

    private void openChordScales(final Chord chord) {
        final Intent intent = new Intent(activity.getBaseContext(), ChordScalesActivity.class);
        // Builds the title as root name, base name and symbol in parentheses; the chord's pitches
        // go in as the formula.
        intent.putExtra("name", chord.getRoot().getName() + chord.getBaseName() + " (" + chord.getSymbol() + ")");
        intent.putExtra("formula", chord.getPitches());
        BaseActivity.LiteHelper.putSemitoneExtra(intent, "root", chord.getRoot());
        ChordUiUtils.startActivityWithAnim(activity, intent, activity);
    }


    private void setRaterSectionVisible(boolean show) {
        // Section 11 is the rater, with subtype 1 for the chord list and 2 for the scale list.
        DetailSectionsManager.getInstance().setSectionVisible(11, 1, show);
        DetailSectionsManager.getInstance().setSectionVisible(11, 2, show);
    }

    public void setScale2(Scale scale)
    {
        // Rebuilds the scale list and lets updateScale ask the host to play the scale.
        updateScale(scale, false);
    }

    private void rebindList(ArrayList<Row> rows)
    {
        Log("RebindList start");
        // Does nothing before onCreateView has set listView. Otherwise it saves the list state
        // before swapping adapters and restores it, so the scroll position survives the rebuild.
        if (listView != null) {
            Parcelable state = listView.onSaveInstanceState();
            Log("New adapter");
            listView.setAdapter(new RowAdapter(activity, this, rows));
            if (state != null) {
                listView.onRestoreInstanceState(state);
            }
        }
        Log("RebindList end");
    }

    /**
     * Rebuilds the scale list with rows in the order of getScaleSections. In each section the
     * header appears when showAll is on or the section is visible, while content rows need the
     * section itself to be visible. The customize row always ends the list. With skipLayout true,
     * the host's playScaleIfEnabled is not called.
     */
    public void updateScale(final Scale scale, boolean skipLayout) {

        // Stored before the null check, so passing null also clears the current scale.
        this.scale = scale;

        // Progress is shown again for each rebuild until fingerings arrive.
        showFingeringProgress = true;

        ArrayList<Row> scaleRows = new ArrayList<>();

        if (scale == null) {
            rebindList(scaleRows);
            return;
        }

        // Rows follow the section order from DetailSectionsManager, and each branch checks only
        // its own section id.
        for (DetailSectionsManager.Section2 section : DetailSectionsManager.getInstance().getScaleSections())
        {
            if (section.getId() == 5) {
                if (showAll || DetailSectionsManager.getInstance().isSectionVisible(5, 2)) {
                    addScaleRow(scale, scaleRows);
                }
                if (DetailSectionsManager.getInstance().isSectionVisible(5, 2)) {
                    addScaleRows(scale, scaleRows);
                }
            }
            if (section.getId() == 11 &&
                    DetailSectionsManager.getInstance().isSectionVisible(11, 2)) {
                // The rater row carries the scale, so completing a rating rebuilds this scale.
                scaleRows.add(new Row(27, scale));
            }
            if (section.getId() == 6)
            {
                if (showAll || DetailSectionsManager.getInstance().isSectionVisible(6, 2)) {
                    scaleRows.add(new Row(4, Html.fromHtml(getString(R.string.play_panel)), 6, 2));
                }
                if (DetailSectionsManager.getInstance().isSectionVisible(6, 2)) {
                    Row playScales = new Row(23, scale);
                    // The fragment listens for octave changes; onOctaveChanged rebuilds the scale
                    // list.
                    playScales.setOctaveListener(this);
                    scaleRows.add(playScales);
                }

            }
            if (section.getId() == 7)
            {
                if (showAll || DetailSectionsManager.getInstance().isSectionVisible(7, 2)) {
                    scaleRows.add(new Row(4, Html.fromHtml(getString(R.string.chords)), 7, 2));
                }
                if (DetailSectionsManager.getInstance().isSectionVisible(7, 2)) {
                    // Unchecked, so the ChordsView plays chords instead of adding them.
                    scaleRows.add(new Row(10, scale, false));
                }
            }
            if (section.getId() == 8) {
                // Scales with id 0 skip the staff section, header included, even in customize
                // mode.
                if (scale.getScaleId() != 0) {
                    if (showAll || DetailSectionsManager.getInstance().isSectionVisible(8, 2)) {
                        scaleRows.add(new Row(4, Html.fromHtml(getString(R.string.staff)), 8, 2));
                    }
                    if (DetailSectionsManager.getInstance().isSectionVisible(8, 2)) {
                        scaleRows.add(new Row(2, scale));
                        scaleRows.add(new Row(3, scale));
                    }
                }
            }
            if (section.getId() == 9)
            {
                if (showAll || DetailSectionsManager.getInstance().isSectionVisible(9, 2)) {
                    scaleRows.add(new Row(4, Html.fromHtml(getString(R.string.keys)), 9, 2));
                }
                if (DetailSectionsManager.getInstance().isSectionVisible(9, 2)) {
                    scaleRows.add(new Row(5, scale));
                }
                if (DetailSectionsManager.getInstance().isSectionVisible(9, 2)) {

                    // Requests fingerings for this scale id and then builds both rows from the
                    // arrays held now. Until onFingeringsLoaded replaces them, those arrays may
                    // still hold the previous result.
                    registerFingeringListener();
                    AppServices.getInstance().getServiceClient()
                            .getScaleFingerings(scale.getScaleId());
                    synchronized (fingeringTable) {
                        Spanned left;
                        Spanned right;
                        try {
                            left = Html.fromHtml((leftFingering == null ? "..." : ArrayJoiner.joinInts(leftFingering, " ")));
                            right = Html.fromHtml((rightFingering == null ? "..." : ArrayJoiner.joinInts(rightFingering, " ")));
                        } catch (NullPointerException e) {
                            left = Html.fromHtml("...");
                            right = Html.fromHtml("...");
                        }
                        final Row l = new Row(24, getContext().getResources().getString(R.string.fingering_l), left);
                        final Row r = new Row(25, getContext().getResources().getString(R.string.fingering_r), right);
                        scaleRows.add(l);
                        scaleRows.add(r);
                    }

                }
            }
            if (section.getId() == 10) {
                if (showAll || DetailSectionsManager.getInstance().isSectionVisible(10, 2)) {
                    scaleRows.add(new Row(4, Html.fromHtml(getString(R.string.relative_scales)), 10, 2));
                }
                if (DetailSectionsManager.getInstance().isSectionVisible(10, 2)) {
                    scaleRows.add(new Row(26, ""));
                }
            }
        }
        Row customizeRow = new Row(30, scale);
        // The customize row opens the scale dialog, whose dismissal calls setScale2 on this
        // fragment.
        customizeRow.setClickListener(new ScaleDialogOpener(this, scale));
        scaleRows.add(customizeRow);


        rebindList(scaleRows);

        // Playback is requested only when skipLayout is false and the host is a BaseActivity.
        if (!skipLayout && activity instanceof BaseActivity)
        {
            ((BaseActivity)activity).playScaleIfEnabled(scale);
        }

    }

    public void updateChord(final Chord chord)
    {
        // Stored before the null check, so null clears the chord and empties the list; unlike
        // updateScale, nothing is played.
        this.chord = chord;
        ArrayList<Row> chordRows = new ArrayList<>();
        if (chord == null) {
            rebindList(chordRows);
            return;
        }
        for (DetailSectionsManager.Section2 section : DetailSectionsManager.getInstance().getChordSections())
        {
            // The chord name header comes from addChordNameRow and shows in customize mode or when
            // section 1 is visible.
            if (section.getId() == 1 && (showAll || DetailSectionsManager.getInstance().isSectionVisible(1, 1))) {

                addChordNameRow(chord, chordRows);
            }
            if (section.getId() == 1  &&
                    DetailSectionsManager.getInstance().isSectionVisible(1, 1)) {
                chordRows.add(new Row(28, ""));
                // Looks up the display text by using the group's name as a string resource name in
                // the app package.
                int groupId = getResources().getIdentifier(chord.getGroup().getName(), "string", activity.getPackageName());
                final Row noteNode = new Row(11, R.string.group, Html.fromHtml(getString(groupId)));
                chordRows.add(noteNode);
                final Row chordsRow = new Row(9, R.string.chord_scales, Html.fromHtml("..."));
                chordRows.add(chordsRow);
                // The chord-scales link is gated by warnLiteVersion(1) and reached through the
                // list's item click listener.
                chordsRow.setClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (warnLiteVersion(1)) {
                            return;
                        }
                        openChordScales(chord);
                    }
                });
            }
            if (section.getId() == 11 &&
                    DetailSectionsManager.getInstance().isSectionVisible(11, 1)) {
                chordRows.add(new Row(27, chord));
            }
            if(section.getId() == 2) {
                if (showAll || DetailSectionsManager.getInstance().isSectionVisible(2, 1)) {
                    chordRows.add(new Row(4, Html.fromHtml(getString(R.string.play_panel)), 2, 1));
                }
                if (DetailSectionsManager.getInstance().isSectionVisible(2, 1)) {
                    Row playChords = new Row(23, chord);
                    playChords.setOctaveListener(this);
                    chordRows.add(playChords);
                }
            }
            if(section.getId() == 3){
                if (showAll || DetailSectionsManager.getInstance().isSectionVisible(3, 1)) {
                    chordRows.add(new Row(4, Html.fromHtml(getString(R.string.staff)), 3, 1));
                }
                if (DetailSectionsManager.getInstance().isSectionVisible(3, 1)) {
                    chordRows.add(new Row(1, chord));
                }
            }
            if(section.getId() == 4){
                if (showAll || DetailSectionsManager.getInstance().isSectionVisible(4, 1)) {
                    chordRows.add(new Row(4, Html.fromHtml(getString(R.string.keys)), 4, 1));
                }
                if (DetailSectionsManager.getInstance().isSectionVisible(4, 1)) {
                    chordRows.add(new Row(6, chord));
                }
            }
            // Inversions and chords-for-every-key have no customize-mode exception: header and
            // content both need the section to be visible.
            if (section.getId() == 12 && DetailSectionsManager.getInstance().isSectionVisible(12, 1))
            {
                chordRows.add(new Row(4, Html.fromHtml(getString(R.string.inversions)), 12, 1));
                chordRows.add(new Row(31, chord));
            }
            if (section.getId() == 13 && DetailSectionsManager.getInstance().isSectionVisible(13, 1))
            {
                chordRows.add(new Row(4, Html.fromHtml(getString(R.string.chords_for_every_key)), 13, 1));
                chordRows.add(new Row(32, chord));
            }
        }

        Row customizeRow = new Row(30, chord);
        // The customize row opens the chord dialog, whose dismissal calls updateChord with this
        // chord.
        customizeRow.setClickListener(new ChordDialogOpener(this, chord));
        chordRows.add(customizeRow);

        rebindList(chordRows);

    }

    private void addChordNameRow(Chord chord, ArrayList<Row> chordRows) {
        String[] notes = chordFinder.getChordNoteNames(scaleService, chord);
        // No header is added when the chord has no note names. Without a root, the first note name
        // stands in, followed by base name, symbol and inversion suffix.
        if (notes.length > 0) {
            String rootName = chord.getRoot() == null ? notes[0] : chord.getRoot().toString();
            chordRows.add(
                    new Row(4,
                            Html.fromHtml(rootName + chord.getBaseName() + " (" + chord.getSymbol() + ")" +
                                    ChordUiUtils.getInversionSuffix(getContext(), chord.getInversion())),
                                    1,1));
        }
    }

    public void setTrackChord(TrackItemChord chord, Scale scale)
    {

        // Requires trackItem to be set already by an earlier fillDetails.
        trackItem.setChord(chord);
        fillDetails(trackItem, scale);
    }

    public void fillDetails(TrackItem item, Scale scale)
    {
        Log("fillDetails" + item + " " + scale);
        // Valid means an item was given and its chord could be rebuilt from chord id, inversion
        // and semitone; any exception in that lookup marks it invalid.
        boolean valid = item != null;
        if (valid) {
            this.trackItem = item;
            try {
                this.chord = transposeChord(chordFinder.getChordByIndex(trackItem.getChord().getChordId()),
                        trackItem.getChord().getInversion(),
                        trackItem.getChord().getSemitone());
            }
            catch (Exception ex)
            {
                valid = false;
            }
        }
        this.scale = scale;
        final TrackItemChord trackChord = trackItem.getChord();
        ArrayList<Row> chordRows = new ArrayList<>();
        // Only a BaseGridActivity host gets the chord-or-silence switch and the duration and
        // repeats rows.
        if (activity instanceof BaseGridActivity) {
            final Row chordTypeRow = new Row(17, "");
            chordTypeRow.setRadioListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.rbChord) {
                        // Choosing Chord replaces the item with the major chord at the default
                        // semitone and inversion 0, while Silence removes the chord. Either way
                        // the host is told and the list is rebuilt.
                        Chord chord = chordFinder.transposeChord(chordFinder.getMajorChord(), Semitone.Companion.getDefault(), 0);
                        trackItem.setChord(new TrackItemChord(chord));
                        ((BaseGridActivity)activity).onItemChanged(trackItem);
                    } else if (checkedId == R.id.rbSilence) {
                        trackItem.setChord(null);
                        ((BaseGridActivity) activity).onItemChanged(trackItem);
                    }
                    fillDetails(item, scale);
                }
            });

            chordRows.add(chordTypeRow);
        }
        if (activity instanceof BaseGridActivity){
            chordRows.add(new Row(14, Html.fromHtml(activity.getString(R.string.duration))));
            chordRows.add(new Row(15, Html.fromHtml(activity.getString(R.string.repeats))));
        }
        // The scale's chords block appears for silence in a grid host, for a missing chord, or for
        // a chord id of 0 or less, and only when a scale is given.
        if ((activity instanceof BaseGridActivity && trackItem.getType() == TrackItemType.Silence) || trackItem.getChord() == null || trackItem.getChord() != null && trackItem.getChord().getChordId() <= 0) {
            if (scale != null) {
                this.scale = scale;
                chordRows.add(new Row(4, Html.fromHtml(getString(R.string.chords))));
                chordRows.add(new Row(29, Html.fromHtml(getString(R.string.patterns))));
                chordRows.add(new Row(10, this.scale, true));
                String scaleNames = scaleService.formatScaleNames(this.scale, Settings2.getInstance().getParallelNotation());
                // Scale lookup starts at the track chord's semitone when valid, or else at the
                // scale tonic.
                Semitone root = valid ? trackChord.getSemitone() : this.scale.getTonic();
                Row scaleRow = new Row(20, this.scale.getTonic().getName() + " " + this.scale.getName(), Html.fromHtml(scaleNames));
                final Semitone s = root;
                scaleRow.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openScaleLookup(s, LookupDetailsFragment.this.scale.getScaleId());
                    }
                });
                chordRows.add(scaleRow);
            }
        }
        if (trackItem.getType() == TrackItemType.Chord) {
            this.scale = scale;
            chordRows.add(new Row(4, Html.fromHtml("Details")));
            // Root, inversion and arpeggio rows need a valid chord, since they rebuild it from the
            // chord id.
            if (valid) {
                chordRows.add(new Row(13, R.string.root, Html.fromHtml(getResources().getString(R.string.root))));
                chordRows.add(new Row(12, R.string.inversion, Html.fromHtml(getResources().getString(R.string.inversion)), new AdapterView.OnItemSelectedListener(){
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        changeInversion(item, scale, position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                }));
                Row chordArpeggioRow = new Row(21, trackItem.getChord().getIsArpeggio(),
                        new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                TrackItemChord chord = trackItem.getChord();
                                chord.setIsArpeggio(isChecked);
                                ((BaseGridActivity)activity).onItemChanged(trackItem);
                            }
                        });
                chordRows.add(chordArpeggioRow);
            }
            chordRows.add(new Row(16, Html.fromHtml(activity.getString(R.string.octave))));

            // An invalid chord falls back to the stored track name and semitone. Its id becomes
            // -1, so the picker opens with no chord preselected.
            String chordName = !valid ? trackChord.getName() : this.chord.getRoot().getName() + this.chord.getBaseName() + " (" + this.chord.getSymbol() + ")";
            Semitone root = !valid ? trackChord.getSemitone() : this.chord.getRoot();
            final int id = !valid ? -1 : this.chord.getPosition();
            final Row chordRow = new Row(19, R.string.chord, Html.fromHtml(chordName));
            final Semitone r = root;
            chordRow.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openChordPicker(r, id);
                }
            });
            chordRow.setSecondClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The user library opens only when checkLiteFeature(3) returns false.
                    if (!((BaseGridActivity)activity).checkLiteFeature(3)) {
                        openUserLibrary();
                    }
                }
            });
            chordRows.add(chordRow);
            chordRows.add(new Row(18, R.string.bass, Html.fromHtml(getResources().getString(R.string.bass))));


            chordRows.add(new Row(4, Html.fromHtml(getString(R.string.chords))));
            chordRows.add(new Row(29, Html.fromHtml(getString(R.string.patterns))));
            chordRows.add(new Row(10, this.scale, true));
            String scaleNames = scaleService.formatScaleNames(this.scale, Settings2.getInstance().getParallelNotation());
            Semitone root2 = !valid ? trackChord.getSemitone() : this.scale.getTonic();
            // This title spells the tonic with the accidental setting, while the branch above uses
            // the tonic's own name.
            Row scaleRow = new Row(20, NoteNameFormatter.getNoteNameForAccidental(this.scale.getTonic().getValue(), Settings2.getInstance().getAccidental()) + " " + this.scale.getName(), Html.fromHtml(scaleNames));
            final Semitone s = root2;
            scaleRow.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openScaleLookup(s, LookupDetailsFragment.this.scale.getScaleId());

                }
            });
            chordRows.add(scaleRow);
            // The staff appears only for a valid chord whose position is above 0.
            if (valid && chord != null && chord.getPosition() > 0)
            {
                chordRows.add(new Row(4, Html.fromHtml(getString(R.string.staff))));
                chordRows.add(new Row(1, chord));
            }
            chordRows.add(new Row(4, Html.fromHtml(getString(R.string.keys))));
            // Passes the rebuilt chord when valid, or else the track chord; the type-6 binding
            // accepts either.
            chordRows.add(new Row(6, valid ? chord : trackChord));
        }

        rebindList(chordRows);


    }

    /**
     * A root change applies only when the root differs. An accidental toggle forces the change
     * with the popup's current root, so the spelling is redrawn even at the same pitch. The bass
     * path always applies.
     */
    private void showRootPopup(final RootSelectorPopup popup, View anchor, final boolean bass) {
        popup.setListener(new RootSelectorPopup.RootSelectorListener() {
            @Override
            public void onRootChanged(Semitone root) {
                if (bass) {
                    changeBassNote(root);
                } else {
                    changeChordRoot(root, false);
                }
            }

            @Override
            public void onAccidentalChanged(boolean b) {
                if (bass) {
                    changeBassNote(popup.getRoot());
                } else {
                    changeChordRoot(popup.getRoot(), true);
                }
            }
        });
        // Shown at half the list's width and a quarter of its height from the anchor.
        popup.show(anchor, listView.getWidth() / 2, listView.getHeight() / 4);
    }

    private void changeChordRoot(Semitone root, boolean forceChange) {
        // Only chords with an id above 0 can change root.
        if ((trackItem != null && trackItem.getChord() != null && trackItem.getChord().getChordId() > 0)) {
            if (!forceChange && trackItem.getChord().getSemitone().equals(root)) {
                return;
            }
            Chord newChord = transposeChord(chordFinder.getChordByIndex(trackItem.getChord().getChordId()),
                    trackItem.getChord().getInversion(),
                    root);
            // Keeps the inversion, bass and arpeggio flag, replaces the track chord, tells the
            // host and rebuilds.
            TrackItemChord newTrackChord = new TrackItemChord(newChord,
                    trackItem.getChord().getBassSemitone(),
                    trackItem.getChord().getIsArpeggio());
            trackItem.setChord(newTrackChord
            );
            ((BaseGridActivity)activity).onItemChanged(trackItem);
            fillDetails(trackItem, scale);
        }
    }

    private void changeBassNote(Semitone root) {
        if ((trackItem != null && trackItem.getChord() != null)) {

            // Changes the bass on the existing track chord instead of building a new one.
            trackItem.getChord().setBassSemitone(root);
            ((BaseGridActivity)activity).onItemChanged(trackItem);
            fillDetails(trackItem, scale);
        }
    }

    private void changeInversion(TrackItem item, Scale scale, int position) {
        if ((trackItem != null && trackItem.getChord() != null && trackItem.getChord().getChordId() > 0)) {
            if (trackItem.getChord().getInversion() == position) {
                return;
            }
            // A non-zero inversion falls back to root position when warnLiteVersion(1) returns
            // true.
            if (position > 0) {
                if (warnLiteVersion(1)) {
                    position = 0;
                }
            }
            Chord newChord = transposeChord(chordFinder.getChordByIndex(trackItem.getChord().getChordId()),
                    position,
                    trackItem.getChord().getSemitone());
            TrackItemChord newTrackChord = new TrackItemChord(newChord,
                    trackItem.getChord().getBassSemitone(), trackItem.getChord().getIsArpeggio());
            trackItem.setChord(newTrackChord
            );
            ((BaseGridActivity)activity).onItemChanged(trackItem);
            fillDetails(item, scale);
        }
    }

    private Chord transposeChord(Chord chord, int inversion, Semitone root) {
        try {
            // If the service rejects the inversion, a toast is shown and the chord is transposed
            // again at inversion 0; that second call is not wrapped.
            return chordFinder.transposeChord(chord, root, inversion);
        } catch (ServiceRuntimeException ex) {
            Toast t = Toast.makeText(activity, R.string.inversion_is_not_supported, Toast.LENGTH_SHORT);
            t.show();
        }

        return chordFinder.transposeChord(chord, root, 0);
    }

    public void setChordOptionsListener(AddCustomChordDialog.OnChordChangedListener chordOptionsListener) {
        // Used by chord header rows in section 1; null hides their option rows.
        this.chordOptionsListener = chordOptionsListener;
    }

    public void setScaleOptionsListener(CustomScaleDialog.ScaleChangeListener chordOptionsListener) {
        // Used by scale header rows in section 5; null hides their option rows.
        this.scaleOptionsListener = chordOptionsListener;
    }

    @Override
    public void onOctaveChanged(int octave, boolean isScale) {
        // The octave is stored before the rebuild so staff rows read it. The scale path goes
        // through setScale2, which may also play the scale.
        this.octave = octave;
        if (isScale)
        {
            setScale2(scale);
        } else {
            updateChord(chord);
        }

    }
}
