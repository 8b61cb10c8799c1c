/*
 * Turns the camera flash on and off as a torch from one image button, with a check box holding the
 * on/off state. onCreate opens the camera and wires the button. onStop releases the camera and
 * onRestart opens it again.
 */
package jalratec.com.flasher3;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Toast;

public class flasher_three extends Activity{
    ImageButton SwitchButton;
    CheckBox checkLed;
    private Camera camera;
    @Override
    protected void onStop() {
        super.onStop();
        if (camera != null) {
            // Releasing the camera frees it for other apps while this screen is hidden.
            camera.release();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        camera = Camera.open();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flasher_three);
        SwitchButton = findViewById(R.id.LedOnOff);
        checkLed = findViewById(R.id.checkLight);
        boolean isFlash = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        // The message is only a warning: the code still opens the camera below.
        if (!isFlash)
        {
            Toast.makeText(getBaseContext(),"Phone Has No FLASH!",Toast.LENGTH_LONG).show();
        }
        camera = Camera.open();
        // If no camera opened, the click listener is never attached, so the button does nothing.
        if (camera == null) return;
        // These parameters are read once here and reused on every click.
        final Camera.Parameters parameters = camera.getParameters();
        SwitchButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A checked box means the torch is off, so a click while checked turns it on and
                // clears the box.
                if (checkLed.isChecked())
                {
                    checkLed.setChecked(false);
                    SwitchButton.setImageResource(R.drawable.trn_on);
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(parameters);
                    camera.startPreview();
                }
                else
                {
                    checkLed.setChecked(true);
                    SwitchButton.setImageResource(R.drawable.trn_off);
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(parameters);
                    camera.stopPreview();
                }
            }
        });
    }
}
