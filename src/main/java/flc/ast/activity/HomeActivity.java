/*
 * Home screen: on first creation it places the tool and file fragments in their containers and
 * makes each home button open its screen. The extract button opens the video picker with Flag
 * "Extract", so the audio is taken out in the picker itself.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import flc.ast.R;
import flc.ast.fragment.FileFragment;
import flc.ast.fragment.ToolFragment;

/**
 * The start: the tool tiles, the file section, and a button for each editing screen.
 */
public class HomeActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // After recreation the fragment manager restores both fragments itself; adding them again
        // would stack duplicates.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flHomeTool, new ToolFragment())
                    .add(R.id.flHomeFile, new FileFragment())
                    .commit();
        }
        open(R.id.tvHomeVideoCut, VideoCutActivity.class);
        open(R.id.tvHomeVideoText, VideoTextActivity.class);
        open(R.id.tvHomeVideoUpend, VideoUpendActivity.class);
        open(R.id.tvHomeVideoFilter, VideoFilterActivity.class);
        open(R.id.tvHomeVideoSpeed, VideoSpeedActivity.class);
        open(R.id.tvHomeMyExtract, MyExtractActivity.class);
        findViewById(R.id.tvHomeExtract).setOnClickListener(v ->
                startActivity(new Intent(this, VideoImportActivity.class).putExtra("Flag", "Extract")));
    }

    /**
     * Sets a click listener on the view with the given id that starts the given screen with a
     * plain intent.
     */
    private void open(int id, Class<? extends Activity> cls) {
        findViewById(id).setOnClickListener(v -> startActivity(new Intent(this, cls)));
    }
}
