/*
 * Lists live web sources, each pairing a string resource id, a drawable resource id and a page
 * URL; one source is defined.
 */
package liveweb;

import com.pritefen.R;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum LiveWebSource {
    FOOTBALL_CENTER(R.string.footballCenter, R.drawable.sport, "https://www.newspaper.example/voetbalcenter/webview/live");

    /**
     * Entries are built once from values() at class initialisation, so getEntries returns the same
     * list on every call.
     */
    private static final EnumEntries<LiveWebSource> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int textRes;
    private final int iconRes;
    private final String url;

    LiveWebSource(int textRes, int iconRes, String url) {
        this.textRes = textRes;
        this.iconRes = iconRes;
        this.url = url;
    }

    public static EnumEntries<LiveWebSource> getEntries() {
        return $ENTRIES;
    }

    public final int getTextRes() {
        return this.textRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final String getUrl() {
        return this.url;
    }
}
