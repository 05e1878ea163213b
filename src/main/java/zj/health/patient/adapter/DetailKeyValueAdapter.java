/*
 * Binds KeyValueModel rows into list_item_key_value, writing key to the key view and value to the
 * value view.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.resource.R;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.model.KeyValueModel;

/**
 * Rows of KeyValueModel: label and value.
 */
@SuppressWarnings("rawtypes")
public class DetailKeyValueAdapter extends FactoryAdapter {

	public DetailKeyValueAdapter(Context context, List list) {
		super(context, list);
	}

	@Override
	protected ViewHolderFactory createViewHolder(View view) {
		// The views are looked up once for each inflated row and captured by the holder, so bind
		// does no lookups on recycled rows.
		final TextView keyView = (TextView) BK.findById(view, R.id.key);
		final TextView valueView = (TextView) BK.findById(view, R.id.value);
		return new ViewHolderFactory() {
			@Override
			public void bind(Object item) {
				// Every item must be a KeyValueModel; type is not read here, so highlighted rows
				// look like plain ones.
				KeyValueModel model = (KeyValueModel) item;
				keyView.setText(model.key);
				valueView.setText(model.value);
			}
		};
	}

	@Override
	protected int layoutId() {
		return R.layout.list_item_key_value;
	}
}
