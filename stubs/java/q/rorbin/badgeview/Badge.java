// Stand-in for BadgeView's Badge interface (q.rorbin.badgeview).
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge bindTarget(View target);

    Badge setBadgeNumber(int number);

    Badge setBadgeText(String text);
}
