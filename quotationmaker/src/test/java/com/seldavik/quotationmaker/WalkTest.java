/*
 * The test walks from the launcher to the previous-quotation screen by clicking the controls a
 * user would. Before each click it checks every shown control on the screen for size, position and
 * whether a touch reaches it. controls gathers the candidates, onScreen compares visible
 * rectangles, hit follows the view tree's touch routing, and faults joins these into a list of
 * messages that must stay empty. Frame callbacks run only as settle moves the main looper's clock,
 * so each step settles both before and after its click.
 */
package com.seldavik.quotationmaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashBoardActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Walks from the launcher by touch on a phone of 360 by 740 dp. On each screen every control that
 * shows has a size, is on the screen (once scrolled to) and is the view that a touch at its middle
 * reaches.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class WalkTest extends AppTest {

    @Test
    public void walksFromTheStartByTouch() {
        // Pausing the choreographer posts frame callbacks to the looper instead of running them at
        // once. Layout and animation then move only as settle advances the clock.
        ShadowChoreographer.setPaused(true);
        Activity intro = start();
        tap(intro, "intro", R.id.btn_next);
        tap(intro, "intro, second page", R.id.tv_skip);
        tap(intro, "intro, last page", R.id.btn_get_started);
        Activity settings = follow(shadowOf(intro).getNextStartedActivity());
        ((TextView) settings.findViewById(R.id.editTextCurrency)).setText("usd");
        tap(settings, "settings", R.id.submitBtn);
        DashBoardActivity dashboard = (DashBoardActivity) follow(shadowOf(settings).getNextStartedActivity());
        View menuButton = ((Toolbar) dashboard.findViewById(R.id.toolbar)).getChildAt(1);
        View root = dashboard.getWindow().getDecorView();

        tap(root, "home", menuButton);
        // The drawer is checked alone, scoped to the list's parent, after the home screen was
        // checked before it opened.
        assertEquals("drawer", Collections.emptyList(), faults(root, (View) dashboard.findViewById(R.id.list).getParent()));
        // A second click on the menu button, made without checks, closes the drawer so the home
        // cards can be reached again.
        menuButton.performClick();
        tap(dashboard, "home", R.id.companProfileCardId);
        // Each pair is a field id name and its text. The ids are looked up by name at run time.
        String[][] fields = {{"editTextCompanyName", "Acme Tiles"}, {"editTextMobile", "5550100"},
                {"editTextEmail", "asha@acme.example"}, {"editTextAddress", "1 Main Road"}, {"editTextCity", "Surat"},
                {"editTextZipCode", "395003"}};
        for (String[] field : fields) {
            ((TextView) dashboard.findViewById(dashboard.getResources().getIdentifier(field[0], "id",
                    dashboard.getPackageName()))).setText(field[1]);
        }
        tap(dashboard, "company info", R.id.submitBtn);
        // The confirmation dialog has its own window, so its decor view is the root for that
        // check.
        tap(dialog().getWindow().getDecorView(), "company saved", dialog().findViewById(R.id.okTextView));

        tap(dashboard, "home", R.id.makeQuotationCardId);
        // The tab layout's first child holds the tab views. Index 1 is the second tab, the
        // customer list.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) dashboard.findViewById(R.id.tabLayoutId)).getChildAt(0);
        tap(root, "new quotation", tabs.getChildAt(1));
        dashboard.findViewById(R.id.viewPagerId).computeScroll(); // ends the pages' slide, as a drawn frame does
        settle();
        // The floating switch button opens the add-customer dialog.
        tap(dashboard, "customers", R.id.fab_switcher);
        ((TextView) dialog().findViewById(R.id.editTextClientname)).setText("Blue Tiles");
        tap(dialog().getWindow().getDecorView(), "add customer", dialog().findViewById(R.id.submitBtn));
        settle();
        // The whole screen is checked again, now with the new customer row in place.
        assertEquals("customers", Collections.emptyList(), faults(root, root));

        // Back leaves the wizard for the home cards.
        dashboard.onBackPressed();
        settle();
        tap(dashboard, "home", R.id.previousQuotationCardId);
        assertEquals("previous quotations", Collections.emptyList(), faults(root, root));
    }

    /** Checks the screen, then touches the control. */
    static void tap(Activity activity, String screen, int id) {
        tap(activity.getWindow().getDecorView(), screen, activity.findViewById(id));
    }

    static void tap(View root, String screen, View control) {
        // Settling first finishes the layout left by the previous step. Settling after the click
        // lets the next screen appear before anything reads it.
        settle();
        assertEquals(screen, Collections.emptyList(), faults(root, root));
        control.performClick();
        settle();
    }

    /** Four seconds in frames, so that each frame lays out what the one before changed. */
    static void settle() {
        // 200 steps of 20 ms make 4000 ms. Stepping, rather than one long idle, runs each frame
        // callback in turn after the previous frame's layout.
        for (int frame = 0; frame < 200; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The controls within scope that are 0 px, off the screen or not reached by a touch at their middle. */
    static List<String> faults(View root, View scope) {
        List<String> faults = new ArrayList<>();
        for (View control : controls(scope, new ArrayList<>())) {
            // Ids above 0x00FFFFFF carry a package part and name a resource. Lower ids, such as
            // generated ones, have no entry name, so the class name is used.
            String name = control.getId() > 0x00FFFFFF ? control.getResources().getResourceEntryName(control.getId())
                    : control.getClass().getSimpleName();
            // A control with no width or height is reported and not measured further.
            if (control.getWidth() == 0 || control.getHeight() == 0) {
                faults.add(name + ": 0 px");
                continue;
            }
            if (!onScreen(control, root)) {
                // This asks the scrolling parents to bring the whole control into view. It then
                // settles so the scroll is laid out before the second onScreen check.
                control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
                settle();
            }
            int[] at = new int[2];
            int[] rootAt = new int[2];
            control.getLocationInWindow(at);
            root.getLocationInWindow(rootAt);
            // The middle is taken in root coordinates. With the root at window (0, 0) and a 200 by
            // 60 px control at (100, 400), the touch goes to (200, 430).
            View hit = hit(root, at[0] - rootAt[0] + control.getWidth() / 2f, at[1] - rootAt[1] + control.getHeight() / 2f);
            View reached = hit;
            // The walk goes up from the hit view through its parents. The touch counts as reaching
            // the control when the control is the hit view or one of its ancestors, so landing on
            // a child inside a button passes.
            while (reached != null && reached != control) {
                reached = reached.getParent() instanceof View ? (View) reached.getParent() : null;
            }
            // Position is judged after any scroll, and reach is reported only for a control that
            // is still on the screen.
            if (!onScreen(control, root)) {
                faults.add(name + ": off the screen");
            } else if (reached == null) {
                faults.add(name + ": a touch at its middle reaches " + hit);
            }
        }
        return faults;
    }

    /** The shown views with a click listener and the shown text fields; of a pager, its current page only. */
    static List<View> controls(View view, List<View> controls) {
        // A pager lays its pages side by side and scrolls to the current one. A page whose left
        // edge differs from the pager's scrollX is therefore not the one shown.
        boolean otherPage = view.getParent() instanceof ViewPager && view.getLeft() != ((View) view.getParent()).getScrollX();
        if (!view.isShown() || otherPage) {
            return controls;
        }
        // Views with a click listener and all text fields count, whether or not they are enabled.
        if (view.hasOnClickListeners() || view instanceof EditText) {
            controls.add(view);
        }
        // The loop condition tests for ViewGroup first, so a plain view runs no iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            controls(((ViewGroup) view).getChildAt(i), controls);
        }
        return controls;
    }

    static boolean onScreen(View control, View root) {
        Rect rect = new Rect();
        Rect rootRect = new Rect();
        root.getGlobalVisibleRect(rootRect);
        // getGlobalVisibleRect returns false for a fully clipped view. Otherwise the control is on
        // the screen when the centre of its visible part lies inside the root's visible area.
        return control.getGlobalVisibleRect(rect) && rootRect.contains(rect.centerX(), rect.centerY());
    }

    /** The view that takes a touch at (x, y) of view: the topmost shown child there that takes it, else a clickable view. */
    static View hit(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                // Inserting each child at the front reverses the drawing order, so the last drawn
                // child is tried first.
                children.add(0, group.getChildAt(i));
            }
            // List.sort is stable, so children of equal Z keep that reversed order and only a
            // higher Z moves a child ahead.
            children.sort((a, b) -> Float.compare(b.getZ(), a.getZ()));
            for (View child : children) {
                // This converts the point to the child's frame. With group scrollY 300, child top
                // 500 and y 250, the child sees y 50.
                float[] point = {x + group.getScrollX() - child.getLeft(), y + group.getScrollY() - child.getTop()};
                // The bounds are tested on the point before the child's matrix below is applied.
                if (child.getVisibility() != View.VISIBLE || point[0] < 0 || point[1] < 0
                        || point[0] >= child.getWidth() || point[1] >= child.getHeight()) {
                    continue;
                }
                Matrix inverse = new Matrix();
                // Inverting the child's matrix undoes its translation, scale or rotation, so the
                // recursion works in the child's own coordinates.
                child.getMatrix().invert(inverse);
                inverse.mapPoints(point);
                View hit = hit(child, point[0], point[1]);
                // The first child in that order that yields a taker wins, and the children below
                // it are not tried.
                if (hit != null) {
                    return hit;
                }
            }
        }
        // Only a clickable, long-clickable or enabled text view stops the search here. Returning
        // null lets the caller try the next child down.
        boolean takes = view.isClickable() || view.isLongClickable() || (view instanceof EditText && view.isEnabled());
        return takes ? view : null;
    }
}
