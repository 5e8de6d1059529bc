package mvpm.minerals.and.rocks;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The remove-ads flag, kept where the Definition pages read it: file "CheckNoAds", key "NOADS".
 */
public class Prefs {

    private SharedPreferences sharedPreferences;

    public Prefs(Context context) {
        sharedPreferences = context.getSharedPreferences("CheckNoAds", 0);
    }

    public boolean isRemoveAd() {
        return sharedPreferences.getBoolean("NOADS", false);
    }

    public void setIsRemoveAd(boolean isRemoveAd) {
        sharedPreferences.edit().putBoolean("NOADS", isRemoveAd).apply();
    }
}
