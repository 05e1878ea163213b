/*
 * Shows a dropdown list of text options in a PopupWindow placed just below an anchor view. The
 * constructor inflates the content layout, after which the caller must set the list, row layout
 * and row text IDs and add titles through setActions before calling show. The first show finds the
 * ListView and attaches a PopupItemClickListener given this popup. Each show after setActions
 * binds or refreshes TopAdapter, fits the height to the screen space under the anchor, and picks
 * the x position from direction. The caller's callback is held in itemClickListener.
 */
package com.pelvofen.widget.titlepup;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 标题弹出框
 */
public class TitlePopup extends PopupWindow {

	/** 选项容器 */
	ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();
	/** 上下文 */
	Context context;

	/** 列表控件ID */
	public int listResId;
	/**
	 * Row layout that TopAdapter inflates once per row; it must be nonzero before show.
	 */
	public int itemLayoutId;
	private TopAdapter adapter;
	private ListView listView;
	/**
	 * Read raw from the list's layout params on the first show, so a wrap or match value is
	 * negative rather than a pixel width; placement uses half of it.
	 */
	private int listWidth;
	/**
	 * TextView inside each row that receives the action title; it must be nonzero before show.
	 */
	public int itemContentId;
	/**
	 * Set by setActions and cleared by show; only while it is set does show refresh the adapter
	 * and recompute the height.
	 */
	private boolean dirty;

	/**
	 * Raw pixel gap from the screen edge used by the left and right placements.
	 */
	protected int margin = 10;
	private Rect anchorRect = new Rect();// anchor area
	/**
	 * Reused buffer that getLocationOnScreen fills with screen x and y.
	 */
	private final int[] anchorLocation = new int[2];

	/** 为 true 时不按屏幕剩余高度调整弹窗高度 */
	public boolean fixedHeight = false;
	/**
	 * Passed unchanged to every showAtLocation call; nothing here changes it.
	 */
	private int gravity = 0;
	/** 屏幕宽度 */
	private int screenWidth;
	/**
	 * Defaults to right placement; any value other than the four constants makes show throw.
	 */
	public int direction = 1;
	public final static int DIRECTION_LEFT = 0;
	public final static int DIRECTION_RIGHT = 1;
	public final static int DIRECTION_LEFT_RIGHT = 3;
	public final static int DIRECTION_ANCHOR_LEFT = 4;
	
	/**
	 * In dp, converted on use; this space is left free below the popup when its height is fitted.
	 */
	private int bottomPadding = 50;
	public OnItemOnClickListener itemClickListener;

	/**
	 * The popup is focusable and closes on outside touch.
	 */
	public TitlePopup(Context context, int contentViewId) {
		super(context);

		// Must be assigned before the setWidth call below, because the overridden setWidth reads
		// context for non-negative widths.
		this.context = context;

		// 设置可以获得焦点
		setFocusable(true);
		// 设置弹窗内可点击
		setTouchable(true);
		// 设置弹窗外可点击
		setOutsideTouchable(true);

		// 获得屏幕宽度
		screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;

		// 设置弹窗的宽高
		setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

		// 设置弹窗的背景
		setBackgroundDrawable(new BitmapDrawable(this.context.getResources()));
		View contentView = LayoutInflater.from(this.context).inflate(
				contentViewId, null);
		setContentView(contentView);
	}

	@Override
	public void setWidth(int width) {
		// Negative values are the WRAP_CONTENT and MATCH_PARENT constants and pass through; any
		// other width is taken as dp.
		if (width < 0) {
			super.setWidth(width);
		} else {
			width = dpToPx(width);
			super.setWidth(width);
		}
	}

	private int dpToPx(int dipValue) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Adding 0.5 rounds to the nearest pixel: 7 dp at density 1.5 gives 10.5, plus 0.5 is 11.
		return (int) (metrics.density * dipValue + 0.5F);
	}

	public final void setListResId(int listResId) {
		this.listResId = listResId;
	}

	public final void setItemLayoutId(int itemLayoutId) {
		this.itemLayoutId = itemLayoutId;
	}

	public final void setItemContentId(int itemContentId) {
		this.itemContentId = itemContentId;
	}

	/**
	 * 加载选项
	 */
	public final void setActions(String[] stringArray) {
		// Null or empty input leaves both the items and the dirty flag unchanged.
		if (stringArray == null || stringArray.length <= 0) {
			return;
		}
		int length = stringArray.length;
		// Appends to the existing items, so calling this twice shows both sets.
		for (int i = 0; i < length; i++) {
			ActionItem item = new ActionItem(context);
			item.title = stringArray[i];
			actionItems.add(item);
		}
		dirty = true;
	}

	// 默认向右
	public final void alignAnchorLeft() {
		// Puts the popup's x at the anchor's left screen edge instead of offsetting it from a
		// screen edge.
		this.direction = DIRECTION_ANCHOR_LEFT;
	}

	public final void setItemClickListener(OnItemOnClickListener listener) {
		this.itemClickListener = listener;
	}

	/**
	 * 显示弹出列表
	 */
	public final void show(View anchor,View activityAnchor) {
		// The lookup runs only on the first show; a zero ID throws before any view is touched.
		if(listView==null){
			if (listResId == 0 || itemLayoutId == 0 || itemContentId == 0) {
				throw new NullPointerException(
						"listresId ,itemLayoutId,itemContentId need set");
			}
			// 初始化组件，添加监听替换内容
			listView = (ListView) getContentView()
					.findViewById(listResId);
			listWidth = listView.getLayoutParams().width;
			listView.setOnItemClickListener(new PopupItemClickListener(this));
		}
		// When activityAnchor is given it supplies the position rectangle, but anchor is still the
		// view passed to showAtLocation.
		if (activityAnchor == null) {
			anchor.getLocationOnScreen(anchorLocation);
			anchorRect.set(anchorLocation[0], anchorLocation[1],
					anchorLocation[0] + anchor.getWidth(), anchorLocation[1]
							+ anchor.getHeight());
		} else {
			activityAnchor.getLocationOnScreen(anchorLocation);
			anchorRect.set(anchorLocation[0], anchorLocation[1],
					anchorLocation[0] + activityAnchor.getWidth(),
					anchorLocation[1] + activityAnchor.getHeight());
		}

		if (dirty) {
			dirty = false;
			if (adapter == null) {
				adapter = new TopAdapter();
				listView.setAdapter(adapter);
			}
			adapter.notifyDataSetChanged();

			int screenHeight = this.context.getResources().getDisplayMetrics().heightPixels;
			if (!fixedHeight) {
				// With screen height 1920, anchor bottom 200 and density 3, the 50 dp padding is
				// 150 px, so the height is 1570. A later show with no new actions keeps this
				// height even if the anchor has moved.
				setHeight(screenHeight - anchorRect.bottom - dpToPx(this.bottomPadding));
			}
		}

		// y is always the anchor's bottom. With screenWidth 1080, margin 10 and listWidth 300,
		// left gives x 160, right gives 920, and centered gives 390.
		switch (direction) {
		case DIRECTION_LEFT:
			showAtLocation(anchor, gravity, margin + listWidth / 2, anchorRect.bottom);
			break;
		case DIRECTION_RIGHT:
			showAtLocation(anchor, gravity, screenWidth
					- margin - listWidth / 2, anchorRect.bottom);
			break;
		case DIRECTION_LEFT_RIGHT:
			showAtLocation(anchor, gravity, screenWidth / 2
					- listWidth / 2, anchorRect.bottom);
			break;
		case DIRECTION_ANCHOR_LEFT:		
			showAtLocation(anchor, gravity, anchorRect.left,
					anchorRect.bottom);
			break;
		default:
			throw new RuntimeException("unknow mDirection");
		}

	}

	/**
	 * Receives the clicked row's position, which is also its index in actionItems.
	 */
	public interface OnItemOnClickListener {
		void onItemClick(int position);
	}

	/**
	 * The popup's rows: one itemLayoutId view per action, its title in itemContentId.
	 */
	class TopAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return actionItems.size();
		}

		@Override
		public Object getItem(int position) {
			return actionItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycles convertView when given; it inflates against parent without attaching, so
			// the row layout's own params are kept.
			View view = convertView;
			if (view == null) {
				view = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
			}
			((TextView) view.findViewById(itemContentId)).setText(actionItems.get(position).title);
			return view;
		}
	}
}
