/*
 * Shows, in a RecyclerView grid, the scales found to match a given scale, with a progress header
 * while they load. setScale installs a SimilarScaleAdapter over an empty list and starts
 * loadSimilarScales. That method asks the scale service on an AsyncTask for scales matching the
 * scale's pitches, drops the scale itself, sorts the rest by the adapter's similarity score and
 * hands them to the adapter on the main thread. A new setScale cancels the previous task, and
 * detaching from the window cancels it with interruption.
 */
package com.solnelin.pianocompanionengine.scales;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.AppServices;
import com.solnelin.pianocompanionengine.services.Scale;
import com.solnelin.pianocompanionengine.services.ScaleService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SimilarScalesGridView extends LinearLayout
{

	private Scale scale;
	private ArrayList<Scale> scales;
	private RecyclerView recyclerView;
	private Context context;
	private LinearLayout headerProgress;

	private AsyncTask<Void, Void, ArrayList<Scale>> loadTask = null;

	public SimilarScalesGridView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// The layout must be added before findRecyclerView, because findViewById searches this
		// view's children.
		this.addView(getView());
		this.context = context;
		recyclerView = findRecyclerView(context, R.id.scalesGrid);
	}

	public SimilarScalesGridView(Context context)
	{
		super(context);
		this.addView(getView());
		this.context = context;
		recyclerView = findRecyclerView(context, R.id.scalesGrid);
	}

	public View getView() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.similar_scales_layout, null);
		headerProgress = (LinearLayout) v.findViewById(R.id.linlaHeaderProgress);
		return v;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (loadTask != null) {
			loadTask.cancel(true);
			loadTask = null;
		}
	}

	private RecyclerView findRecyclerView(Context context, int resId) {
		RecyclerView recyclerView = (RecyclerView)findViewById(resId);

		recyclerView.setLayoutManager(new GridLayoutManager(context,
				context.getResources().getInteger(R.integer.scaleGridViewColumns)));
		return recyclerView;
	}



	public void setScale(Scale scale)
	{
		this.scales = new ArrayList<Scale>();
		this.scale = scale;

		SimilarScaleAdapter scalesAdapter = new SimilarScaleAdapter(context, scales, this.scale);
		recyclerView.setAdapter(scalesAdapter);

		loadSimilarScales();

	}


    private void loadSimilarScales() {

		// A cancelled AsyncTask skips onPostExecute, so an older load can no longer overwrite the
		// new scale's results or hide the progress header.
		if (loadTask != null) {
			loadTask.cancel(false);
			loadTask = null;
		}

		// A scale with no semitones gets an empty list at once, with no background task and no
		// progress header.
		if (scale.getSemitones().length == 0) {
			ArrayList<Scale> scales = new ArrayList<>();
			SimilarScaleAdapter scalesAdapter = (SimilarScaleAdapter) recyclerView.getAdapter();
			sortAndFilter(scales);
			scalesAdapter.setScales(scales);
		} else {
			loadTask =new AsyncTask<Void, Void, ArrayList<Scale>>() {
				@Override
				protected ArrayList<Scale> doInBackground(Void... params) {
					// Searched in the UseFavoriteScales mode, and sorted here on the background
					// thread before delivery.
					ScaleService.ScaleSearchMode mode = ScaleService.ScaleSearchMode.UseFavoriteScales;

					ArrayList<Scale> matchingScales = AppServices.getInstance().getScaleService().
							getFilteredScales(toIntegerArray(scale.getPitches()), mode);
					sortAndFilter(matchingScales);
					return matchingScales;
				}

				@Override
				protected void onPreExecute() {
					headerProgress.setVisibility(VISIBLE);
				}

				@Override
				protected void onPostExecute(ArrayList<Scale> matchingScales) {
					SimilarScaleAdapter scalesAdapter = (SimilarScaleAdapter) recyclerView.getAdapter();
					scalesAdapter.setScales(matchingScales);

					headerProgress.setVisibility(GONE);
				}
			};
			loadTask.execute((Void)null);
		}
    }

	/**
	 * Removes entries that have both the same id and the same tonic as the current scale, so
	 * entries with another tonic stay. It then sorts in place by similarity to the current scale,
	 * highest first, and returns the same list.
	 */
	private ArrayList<Scale> sortAndFilter(ArrayList<Scale> matchingScales) {
		//delete this scale name
		int i;
		for (i = 0; i < matchingScales.size(); i++) {
			if (matchingScales.get(i).getScaleId() == scale.getScaleId() && matchingScales.get(i).getTonic().equals(scale.getTonic())) {
				matchingScales.remove(matchingScales.get(i));
				// The next entry has moved into position i, so it is checked next.
				i--;
			}

		}

		Collections.sort(matchingScales, new Comparator<Scale>() {
			private final Scale current = scale;
			private final SimilarScaleAdapter adapter = (SimilarScaleAdapter)SimilarScalesGridView.this.recyclerView.getAdapter();

			private int compareScales(Scale s1, Scale s2) {
				return adapter.getSimilarityPercent(s1, s2);
			}

			@Override
			public int compare(Scale s1, Scale s2) {
				// The reversed difference gives descending order: if s1 scores 80 and s2 scores
				// 60, the result is 60 - 80 = -20 and s1 comes first.
				return compareScales(current, s2)
						- compareScales(current, s1);
			}
		});
		return matchingScales;
	}

	/**
	 * Boxes the pitches in order for getFilteredScales, which takes an Integer array.
	 */
	private Integer[] toIntegerArray(int[] pitches) {
		Integer[] r = new Integer[pitches.length];
		int i = 0;
		for (int pitch:pitches){
			r[i++]=pitch;
		}
		return r;
	}



}
