/*
 * Binds HomeActivity's view fields and click handlers through ButterKnife's Finder, searching for
 * each ID in source. Every binding is required: a missing view throws IllegalStateException naming
 * the field or method. Five views are stored into the activity's fields, and the rest only receive
 * click listeners. Several handlers branch on AppConfig.demoMode and AppContext.isLogin. reset
 * clears the stored fields.
 */
package zj.health.patient.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.location.HospitalDetailActivity;
import com.lanrelor.rubik.location.HospitalWebDetailActivity;
import com.lanrelor.rubik.pinghuzhongyi.R;
import com.lanrelor.rubik.registration.pinghu.RegisterNoteActivity;
import com.lanrelor.rubik.report.pinghu.ReportSearchActivity;
import com.lanrelor.rubik.user.pinghu.LoginActivity;
import com.lanrelor.rubik.user.pinghu.UserCenterActivity;
import com.pelvofen.widget.loop.viewpager.AutoLoopViewPager;

public class HomeActivity$$ViewInjector {
  /**
   * Must run after the activity's content view is set, since every lookup searches source for
   * views in the inflated layout.
   */
  public static void inject(final ButterKnife.Finder finder, final HomeActivity activity, Object source) {
    View view;
    // findOptionalView returns null instead of throwing, so the null check below is what makes
    // each view required.
    view = finder.findOptionalView(source, R.id.pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296289' for field 'pager' was not found. If this view is optional add '@Optional' annotation.");
    }
    activity.viewPager = (AutoLoopViewPager) view;
    view = finder.findOptionalView(source, R.id.home_header_dot_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296358' for field 'dot1' was not found. If this view is optional add '@Optional' annotation.");
    }
    activity.dot1 = (ImageView) view;
    view = finder.findOptionalView(source, R.id.home_login);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296372' for field 'home' and method 'login' was not found. If this view is optional add '@Optional' annotation.");
    }
    activity.loginButton = (ImageButton) view;
    // In demo mode the login button only shows the tip toast; otherwise it opens the login screen
    // or the user center depending on the login flag.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          // Both flags are read on each click, so a change in login state takes effect without
          // rebinding.
          final HomeActivity home = activity;
          if (AppConfig.demoMode) {
            Toast.makeText(home, R.string.function_tip, Toast.LENGTH_SHORT).show();
          } else {
            if (!AppContext.isLogin) {
              home.startActivity(new Intent(home, LoginActivity.class));
            } else {
              home.startActivity(new Intent(home, UserCenterActivity.class));
            }
          }
        }
      });
    view = finder.findOptionalView(source, R.id.dots);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296357' for field 'dotRow' was not found. If this view is optional add '@Optional' annotation.");
    }
    activity.dotRow = (TableRow) view;
    view = finder.findOptionalView(source, R.id.home_header_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296356' for field 'note' was not found. If this view is optional add '@Optional' annotation.");
    }
    activity.noteText = (TextView) view;
    view = finder.findOptionalView(source, R.id.home_item_7);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296365' for method 'article' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The article, health encyclopedia, department and more entries each delegate to a listener
    // class holding the activity.
    view.setOnClickListener(
      new zj.health.patient.activitys.ArticleClickListener(
        activity
      )
    );
    view = finder.findOptionalView(source, R.id.home_item_4);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296362' for method 'askonline' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          // This entry only shows the tip toast, in every mode.
          Toast.makeText(activity, R.string.function_tip, Toast.LENGTH_SHORT).show();
        }
      });
    view = finder.findOptionalView(source, R.id.home_item_6);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296364' for method 'navigation' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          final HomeActivity home = activity;
          // Demo mode opens the built-in hospital detail screen; otherwise the web detail screen
          // opens.
          if (AppConfig.demoMode) {
            home.startActivity(new Intent(home, HospitalDetailActivity.class));
          } else {
            home.startActivity(new Intent(home, HospitalWebDetailActivity.class));
          }
        }
      });
    view = finder.findOptionalView(source, R.id.home_item_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296361' for method 'selftest' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          // Passes the clicked view to the activity, which opens the symptom check screen.
          activity.selftest(v);
        }
      });
    view = finder.findOptionalView(source, R.id.home_item_8);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296366' for method 'healthPedia' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new zj.health.patient.activitys.HealthPediaClickListener(
        activity
      )
    );
    view = finder.findOptionalView(source, R.id.home_item_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296359' for method 'register' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          final HomeActivity home = activity;
          // Opens the registration note screen with no extras.
          home.startActivity(new Intent(home, RegisterNoteActivity.class));
        }
      });
    view = finder.findOptionalView(source, R.id.home_item_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296360' for method 'report' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          final HomeActivity home = activity;
          // Opens the report search screen with no extras.
          home.startActivity(new Intent(home, ReportSearchActivity.class));
        }
      });
    view = finder.findOptionalView(source, R.id.home_item_5);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296363' for method 'depart' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new zj.health.patient.activitys.DepartClickListener(
        activity
      )
    );
    view = finder.findOptionalView(source, R.id.home_more);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296373' for method 'more' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new zj.health.patient.activitys.MoreClickListener(
        activity
      )
    );
  }

  /**
   * Clears only the five stored fields; the click listeners stay on their views and keep a
   * reference to the activity.
   */
  public static void reset(HomeActivity target) {
    target.viewPager = null;
    target.dot1 = null;
    target.loginButton = null;
    target.dotRow = null;
    target.noteText = null;
  }
}
