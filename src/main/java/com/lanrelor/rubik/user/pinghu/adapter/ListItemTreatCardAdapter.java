/*
 * Fills one list row per treatment card: FactoryAdapter inflates the layout that layoutId names,
 * createViewHolder looks up the three text views once per row, and bind copies a TreateCardModel's
 * name, card number and phone into them. Every item in the list must be a TreateCardModel, or the
 * cast in bind throws ClassCastException.
 */
package com.lanrelor.rubik.user.pinghu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.user.pinghu.R;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.model.TreateCardModel;

/**
 * Rows of bound treatment cards: name, card number and phone.
 */
public class ListItemTreatCardAdapter extends FactoryAdapter {

	public ListItemTreatCardAdapter(Context context, List list) {
		super(context, list);
	}

	@Override
	protected final FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
		return new ListItemTreatCardAdapter.ViewHolder(this, view);
	}

	@Override
	protected final int layoutId() {
		return R.layout.list_item_treate_card;
	}

	class ViewHolder implements ViewHolderFactory {
		final ListItemTreatCardAdapter adapter;
		TextView nameView;
		TextView cardView;
		TextView phoneView;

		public ViewHolder(ListItemTreatCardAdapter adapter, View itemView) {
			this.adapter = adapter;
			// These ids are searched in the row that layoutId inflates, so they must exist in
			// list_item_treate_card; a missing id leaves the field null and bind then throws.
			nameView = (TextView) BK.findById(itemView, R.id.treate_card_item_name);
			cardView = (TextView) BK.findById(itemView, R.id.treate_card_item_card);
			phoneView = (TextView) BK.findById(itemView, R.id.treate_card_item_phone);
		}

		@Override
		public final void bind(Object viewData) {
			TreateCardModel model = (TreateCardModel) viewData;
			nameView.setText(model.name);
			cardView.setText(model.treateCard);
			phoneView.setText(model.phone);
		}
	}
}
