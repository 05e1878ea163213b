/*
 * Home screen that fills an auto-looping pager from HomePageConfig, first with local defaults and
 * then with a list fetched from the server. onCreate binds the views, initializes the config with
 * a null array so the pager and its dots appear at once, then sends the request whose response
 * repeats the init and fill and replaces the adapter. The pager loops between onResume and
 * onPause, the login icon follows AppContext.isLogin on each resume, and a second back press
 * within three seconds finishes the activity.
 */
package zj.health.patient.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.HomePageConfig;
import com.lanrelor.rubik.adapter.HomePagerAdapter;
import com.lanrelor.rubik.pinghuzhongyi.R;
import com.lanrelor.rubik.symptom.SymptomCheckActivity;
import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.widget.loop.viewpager.AutoLoopViewPager;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.BK;
import zj.health.patient.utils.Toaster;

/**
 * 主页
 * 
 *       <i style="color:red; FONT-SIZE: 14px" >动态菜单配置放在
 *       {@link com.lanrelor.rubik.HomePageConfig} ,
 *       请勿将视图显示和数据处理逻辑混淆</i>
 */
public class HomeActivity extends Activity {

    /**
     * These five fields are assigned by HomeActivity$$ViewInjector.inject and nulled by its reset,
     * so they stay package-visible.
     */
    AutoLoopViewPager viewPager;
    ImageView dot1;
    ImageButton loginButton;
    TableRow dotRow;
    TextView noteText;
    HomePagerAdapter pagerAdapter;

    @SuppressWarnings("rawtypes")
    SparseArray pageConfigs = new SparseArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_home);
        // Must follow setContentView, because injection looks up views in the inflated layout and
        // throws if any is missing.
        BK.inject(this);
        viewPager.setNoteText(noteText);
        viewPager.setFocused(R.drawable.bg_dot_focused);
        viewPager.setNormal(R.drawable.bg_dot_normal);
        HomePageConfig.init(getApplicationContext(), null);
        HomePageConfig.fill(this, pageConfigs);
        pagerAdapter = new HomePagerAdapter(this, pageConfigs);
        viewPager.setAdapter(pagerAdapter);
        // The initial dot count comes from the default pages.
        addDots(pagerAdapter.getPageCount());
        AppHttpRequest request = new AppHttpRequest(this, new RequestCallback() {

            @Override
            public void onResponse(Object obj) {
                JSONObject object = (JSONObject) obj;
                // optJSONArray yields null when "list" is absent or not an array, which repeats
                // the default init from onCreate.
                JSONArray array = object.optJSONArray("list");
                HomePageConfig.init(getApplicationContext(), array);
                HomePageConfig.fill(HomeActivity.this, pageConfigs);
                pagerAdapter = new HomePagerAdapter(HomeActivity.this, pageConfigs);
                viewPager.setAdapter(pagerAdapter);
                // A null or empty array leaves the current dots, because addDots ignores counts of
                // zero or less.
                if (array != null)
                    addDots(array.length());
                pagerAdapter.refresh();
                viewPager.setChange(true);

            }

            @Override
            public Object parse(JSONObject json) {
                // Passes the JSON through unchanged, so onResponse can cast its argument back to
                // JSONObject.
                return json;
            }

            @Override
            public void onError(Message msg) {}

            @Override
            public int getErrorResId(int code) {
                return 0;
            }

            @Override
            public int getLoadingResId() {
                return 0;
            }

            @Override
            public void onComplete() {}
        });
        request.apiCode = "LB001";
        request.add("client_type", 0);
        request.execute();
        UpdateUitl.checkUpdate(this, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent that reaches this existing instance with "exit" set to true closes it.
        if (intent != null)
            if (intent.getBooleanExtra("exit", false))
                this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loop restarts only if the pager has auto-looping enabled, while onPause stops it
        // unconditionally.
        if (viewPager.autoLoop) {
            viewPager.startLoop();
        }
        // 修改登录图标
        if (AppContext.isLogin) {
            loginButton.setImageResource(R.drawable.btn_user_logined_selector);
        } else {
            loginButton.setImageResource(R.drawable.btn_user_unlogin_selector);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewPager.stopLoop();
    }

    public void selftest(View v) {
        startActivity(new Intent(this, SymptomCheckActivity.class));
    }

    // 再按一次退出程序
    private long lastBackPressTime;
    private long backPressInterval = 50;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press (last time 0) shows the tip, records the time and consumes the key;
            // a second press 1200 ms later is under 3000 ms and finishes the activity. Other keys
            // return false without calling super.
            if ((System.currentTimeMillis() - lastBackPressTime) >= 3000L) {
                lastBackPressTime = System.currentTimeMillis();
                // 提示退出程序
                Toaster.show(this, R.string.exit_tip);
                return true;
            } else {
                finish();
            }
        }
        return false;
    }

    /**
     * A count of zero or less keeps the existing dots; any other count replaces them. The first dot
     * is focused. Sizes and margins are raw pixels.
     */
    final void addDots(int pageCount) {
        if (pageCount > 0) {
            dotRow.removeAllViews();
            // The pager's dot list is cleared together with the row, so its entries stay
            // index-aligned with the views shown.
            viewPager.dotViews.clear();
            for (int i = 0; i < pageCount; i++) {
                ImageView dot = new ImageView(this);
                dot.setAdjustViewBounds(true);
                if (i == 0) {
                    dot.setImageResource(R.drawable.bg_dot_focused);
                } else {
                    dot.setImageResource(R.drawable.bg_dot_normal);
                }
                TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(15, 15);// 父容器中横向线性布局的参数是TableRow.LayoutParams,常用有width,height,margins,gravity,leftMargin/rightMargin/topMargin/bottomMargin维度
                layoutParams.leftMargin = 7;// 具体间距数值根据需求进行设定...
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                dotRow.addView(dot, layoutParams);
                // The pager switches drawables on these entries by index, so the order must match
                // the pages.
                viewPager.dotViews.add(dot);
            }
        }
    }
}
