/*
 * Wires a search EditText, a search Button and a clear ImageView found by fixed IDs in the given
 * activity, and reacts to every text change. Non-empty text shows the clear icon and enables the
 * button, while empty text hides the icon and disables the button. Each change also feeds an
 * optional Filter and, once instant search is on, the OnSearchListener. Clicks on the button and
 * the clear icon go to separate listener classes given this object, and the setters return it for
 * chaining.
 */
package zj.health.patient;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;

import com.lanrelor.resource.R;
import com.pelvofen.utils.ViewUtils;

/**
 * 自定义搜索框控件 <br>
 * <i> EditText , 搜索键的点击事件, 叉子(清空键)<br>
 * 可以添加即时搜索监听器 </i> <br>
 * 目前只支持一个activity中传入一个搜索框id 和EditText hint
 */
public class CustomSearchView implements TextWatcher{
	// EditText , 搜索键的点击事件, 叉子
	EditText editText;
	Button searchButton;
	ImageView quitButton;
	public OnSearchListener searchListener;
	int searchMode;
	private Filter filter;
	public boolean instantSearch = false;

	public CustomSearchView(Activity activity) {
		// The activity's layout must contain all three IDs with these view types, or the casts or
		// the listener calls below throw.
		editText = (EditText) BK.findById(activity, R.id.search_edit);
		searchButton = (Button) BK.findById(activity, R.id.search_button);
		quitButton = (ImageView) BK.findById(activity, R.id.search_quit);
		editText.addTextChangedListener(this);
		// Starts disabled to match the empty-text state that afterTextChanged would set.
		searchButton.setEnabled(false);
		quitButton.setOnClickListener(new SearchQuitClickListener(this));
		searchButton.setOnClickListener(new SearchButtonClickListener(this));
	}
	
	// 设置可能搜索项
	public final CustomSearchView setFilter(Filter filter) {
		this.filter = filter;
		return this;
	}

	// 设置提示文字
	public final CustomSearchView setHint(int resId) {
		editText.setHint(resId);
		return this;
	}

	// searchListener
	public final CustomSearchView setSearchListener(OnSearchListener listener) {
		searchListener = listener;
		return this;
	}

	public final CustomSearchView setSearchMode(int searchMode) {
		this.searchMode = searchMode;
		return this;
	}

	public final CustomSearchView setSearchButtonVisible(boolean gone) {
		// Passing true hides the button, since the flag means gone.
		ViewUtils.setGone(searchButton, gone);
		return this;
	}
	
	public final CustomSearchView setText(String t) {
		editText.setText(t);
		// Moves the cursor to the end of the new text; null text puts it at 0.
		editText.setSelection(t==null?0:t.length());
		return this;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Null and empty text are handled alike.
		if (s != null && !TextUtils.isEmpty(s.toString())) {
			ViewUtils.setGone(quitButton, false);
			searchButton.setEnabled(true);
		} else {
			ViewUtils.setGone(quitButton, true);
			searchButton.setEnabled(false);
		}
		if (filter != null)
			filter.filter(s.toString());
		// Searches on every keystroke only after enableInstantSearch; otherwise onSearch is left
		// to the button's listener.
		if (instantSearch && searchListener != null)
			searchListener.onSearch(s.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

	public final void enableInstantSearch() {
		instantSearch = true;
	}

	public interface OnSearchListener {
		void onSearch(String query);
	}

}
