/*
 * Shows a list of KeyValueModel items as rows built from the list_item_register_detail_key_value
 * layout. layoutId names the row layout, createViewHolder wraps each row view in a ViewHolder, and
 * bind fills that holder's key and value TextViews from one item, colouring the value by the
 * item's type.
 */
package com.lanrelor.rubik.registration.pinghu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.pinghu.R;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.model.KeyValueModel;

public class RegisterDetailKeyValueAdapter extends FactoryAdapter {


    public RegisterDetailKeyValueAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        return new ViewHolder(this, view);
    }

    @Override
    protected int layoutId() {
        return R.layout.list_item_register_detail_key_value;
    }

    class ViewHolder implements ViewHolderFactory {

        View itemView;
        RegisterDetailKeyValueAdapter adapter;

        TextView keyView;
        TextView valueView;

        /**
         * keyView and valueView are assigned once here from R.id.key and R.id.value and cast to
         * TextView, so bind only sets text and colour.
         */
        public ViewHolder(RegisterDetailKeyValueAdapter adapter, View view) {
            this.adapter = adapter;
            itemView = view;
            keyView = (TextView) BK.findById(itemView, R.id.key);
            valueView = (TextView) BK.findById(itemView, R.id.value);
        }

        @Override
        public void bind(Object o) {
            // Every item in the list must be a KeyValueModel, or this cast throws
            // ClassCastException.
            KeyValueModel model = (KeyValueModel) o;
            keyView.setText(model.key);
            // The colour is set in both branches below, so a holder that is bound again never
            // keeps the colour from an earlier item.
            valueView.setText(model.value);
            // Type 0 uses the res_checkbox_uncheck resource colour.
            if (model.type == 0){
                valueView.setTextColor(itemView.getResources().getColor(R.color.res_checkbox_uncheck));
            }else {
                // any other type is shown in red
                valueView.setTextColor(Color.RED);
            }
        }
    }
}
