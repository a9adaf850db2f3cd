package ads;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Managers.Preferences;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;

/**
 * The screens' base. The toolbar buttons: first back, second share, third more (share and more
 * point at the package_name app on the Play Store); a screen whose buttons mean other things
 * overrides them.
 */
public class BaseActivity extends AppCompatActivity {
    public void showNoConnection() {
        setContentView(R.layout.activity_no_connection);
    }

    public void onFirstButtonClick() {
        onBackPressed();
    }

    public void onSecondButtonClick() {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + Preferences.getString(this, "package_name"));
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    public void onThirdButtonClick() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + Preferences.getString(this, "package_name"))));
    }
}
