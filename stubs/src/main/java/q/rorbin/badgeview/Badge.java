// Stand-in for the unserved q.rorbin.badgeview library: what a badge can be told.
package q.rorbin.badgeview;

import android.view.View;

/** A number badge on a target view; the setters return the badge for chaining. */
public interface Badge {
    Badge bindTarget(View target);

    Badge setBadgeNumber(int number);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextColor(int color);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgeGravity(int gravity);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setShowShadow(boolean showShadow);
}
