/*
 * Base list adapter whose getView inflates layoutId() for new rows and stores the holder from
 * createViewHolder in the view's tag. On every call it binds the item at the position through that
 * holder.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter whose rows inflate layoutId() and are bound by the ViewHolderFactory that
 * createViewHolder makes for each row view.
 */
@SuppressWarnings("rawtypes")
public abstract class FactoryAdapter extends BaseAdapter {

	public interface ViewHolderFactory {
		void bind(Object item);
	}

	/**
	 * Public and replaceable; whoever changes it must call notifyDataSetChanged. A null list
	 * counts as empty.
	 */
	public List items;
	protected final Context context;

	public FactoryAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	protected abstract ViewHolderFactory createViewHolder(View view);

	protected abstract int layoutId();

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Throws for a null list or an out-of-range position, as List.get does.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(layoutId(), parent, false);
			// Recycled views reuse their holder, so createViewHolder runs once for each inflated
			// view, not once for each position.
			view.setTag(createViewHolder(view));
		}
		((ViewHolderFactory) view.getTag()).bind(getItem(position));
		return view;
	}
}
