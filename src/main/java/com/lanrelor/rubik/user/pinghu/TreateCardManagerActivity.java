/*
 * Lists the user's treatment cards and lets them be picked, changed, unbound or added. A list task
 * runs on every onStart; its result reaches showCards through onLoadFinish. showCards either shows
 * a tip or fills the adapter and stretches the list to full height. In select mode a tap returns
 * the card to the caller. A long press opens a dialog to unbind the card, edit it in
 * TreateCardBindActivity, or cancel. The add button opens the bind screen unless four rows are
 * already shown.
 */
package com.lanrelor.rubik.user.pinghu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.user.pinghu.adapter.ListItemTreatCardAdapter;
import com.lanrelor.rubik.user.pinghu.task.TreateCardListTask;
import com.lanrelor.rubik.user.pinghu.task.TreateCardUnbindTask;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.utils.Toaster;

public class TreateCardManagerActivity extends BaseLoadViewActivity implements View.OnClickListener {
	public TextView tipView;
	public ListView listView;
	/**
	 * Looks up the same view id as listView, so both fields refer to one ListView.
	 */
	private ListView cardListView;
	private Button addButton;

	/**
	 * Set only by showCards when the list is non-empty. The modify action reads card fields from
	 * it by the long-pressed position.
	 */
	List treateCards;

	public ListItemTreatCardAdapter adapter;

	public int selectedPosition;

	private String type;
	/**
	 * Holds the same intent extra as type. Only "select_treate_card" makes a tap return a card.
	 */
	String mode = null;

	@Override
	public final void onLoadFinish(Object o) {
		showCards((List) o);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_treate_card_manager);
		mode = getIntent().getStringExtra("type");
		new HeaderView(this).setTitle(R.string.treate_card_manager);
		this.type = getIntent().getStringExtra("type");
		this.tipView = (TextView) BK.findById(this, R.id.treate_tip);
		this.listView = (ListView) BK.findById(this, R.id.treat_card_list);
		this.addButton = (Button) BK.findById(this, R.id.add_btn);
		addButton.setOnClickListener(this);

		cardListView = (ListView) BK.findById(this, R.id.treat_card_list);
		// in select mode the tapped card is returned to the caller
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if ("select_treate_card".equals(mode)){
					Intent intent = new Intent();
					// The adapter item is cast to Parcelable so it can travel back in the result
					// intent.
					intent.putExtra("data", (Parcelable) adapter.getItem(position));
					setResult(Activity.RESULT_OK, intent);
					finish();
				}
			}
		});
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
				selectedPosition = position;
				final TreateCardModel model = (TreateCardModel) adapter.getItem(position);
				AlertDialog.Builder dialog = new AlertDialog.Builder(TreateCardManagerActivity.this);
				dialog.setMessage(R.string.tip_unbind);
				dialog.setPositiveButton(R.string.tip_del, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						TreateCardUnbindTask task = new TreateCardUnbindTask(TreateCardManagerActivity.this, TreateCardManagerActivity.this);
						// The unbind request identifies the card only by its id.
						task.request.add("id", model.id + "");
						task.request.execute();
						dialog.dismiss();

					}
				});
				dialog.setNeutralButton(R.string.tip_mondify, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Type "1" opens TreateCardBindActivity in modify mode. These extra keys
						// must match the ones it reads in onCreate and onClick.
						Intent intent = new Intent(AppContext.getContext(), TreateCardBindActivity.class);
						intent.putExtra("type", "1");
						intent.putExtra("id", ((TreateCardModel) treateCards.get(position)).id +"");
						intent.putExtra("name", ((TreateCardModel) treateCards.get(position)).name);
						intent.putExtra("idcard", ((TreateCardModel) treateCards.get(position)).idCard);
						intent.putExtra("treateCard", ((TreateCardModel) treateCards.get(position)).treateCard);
						intent.putExtra("phone", ((TreateCardModel) treateCards.get(position)).phone);
						intent.putExtra("address", ((TreateCardModel) treateCards.get(position)).address);
						startActivity(intent);
					}
				});
				dialog.setNegativeButton(R.string.tip_cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				dialog.create().show();
				// Returning true marks the long press as handled, so the item click listener does
				// not also fire.
				return true;
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reloading in onStart refreshes the list after returning from the bind or modify screen.
		new TreateCardListTask(this, this).request.execute();
	}

	@Override
	protected final int getLoadingViewId() {
		return R.id.loading_view;
	}

	@Override
	protected final int getContentViewId() {
		return R.id.content_view;
	}

	public final void showCards(List cards) {
		// A null or empty result hides the list and shows the tip. adapter and treateCards keep
		// their earlier values.
		if (cards == null || cards.size() == 0) {
			tipView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			tipView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			adapter = new ListItemTreatCardAdapter(this, cards);
			listView.setAdapter(adapter);
			// Calls the static helper so the list's height covers every row.
			this.fitListViewHeight(listView);
			treateCards = cards;
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.add_btn) {
			// Counts row views currently in the list. Because fitListViewHeight makes every row
			// visible, this matches the number of cards shown; at 4 the add is refused.
			if (listView.getChildCount() >= 4) {
				Toaster.show(this, R.string.tip_max_4_cards);
			} else {
				startActivity(new Intent(this, TreateCardBindActivity.class));
			}
		}
	}

	// sizes the list to the summed height of all its rows so it shows every item
	public static void fitListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		int h = 0;
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			// A fresh row is built for each position. It is measured with unconstrained width and
			// height to get its natural height.
			View v = adapter.getView(i, null, listView);
			v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			h += v.getMeasuredHeight();
		}
		ViewGroup.LayoutParams p = listView.getLayoutParams();
		// Dividers fall only between rows. For example, 3 rows of 100 px with a 2 px divider give
		// 300 + 2 × 2 = 304.
		p.height = h + (listView.getDividerHeight() * (count - 1));
		listView.setLayoutParams(p);
		listView.requestLayout();
	}

}
