/*
 * Robolectric tests drive the flasher_three activity through its lifecycle and check how it
 * handles the camera. start() builds and sets up the activity, then reads its camera field by
 * reflection. assertTorch checks three things together: flash mode, preview state and the checkLed
 * box. The tests cover the missing-flash toast, toggling with SwitchButton, and releasing and
 * reopening the camera across stop and restart.
 */
package jalratec.com.flasher3;

import static android.hardware.Camera.Parameters.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class flasher_threeTest {
    /**
     * Set by start() and read by assertTorch, so every test calls start() first.
     */
    ActivityController<flasher_three> controller;

    Camera start() {
        controller = Robolectric.buildActivity(flasher_three.class).setup();
        return ReflectionHelpers.getField(controller.get(), "camera");
    }

    void assertTorch(Camera camera, boolean on) {
        assertEquals(on ? FLASH_MODE_TORCH : FLASH_MODE_OFF, camera.getParameters().getFlashMode());
        assertEquals(on, shadowOf(camera).isPreviewing());
        // checkLed is expected unchecked while the torch is on, the inverse of the flag.
        assertEquals(!on, controller.get().checkLed.isChecked());
    }

    @Test
    public void launchWarnsOnlyWithoutFlashAndOpensCamera() {
        ShadowPackageManager phone = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        phone.setSystemFeature("android.hardware.camera", true);
        assertNotNull(start());
        // The camera feature is present but flash is not, so the first launch shows the warning.
        assertEquals("Phone Has No FLASH!", ShadowToast.getTextOfLatestToast());
        phone.setSystemFeature("android.hardware.camera.flash", true);
        start();
        // The second launch, with flash declared, adds no toast, so the count stays at the first
        // launch's one.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void clicksSwitchTorchOnThenOff() {
        Camera camera = start();
        controller.get().SwitchButton.performClick();
        assertTorch(camera, true);
        controller.get().SwitchButton.performClick();
        assertTorch(camera, false);
    }

    @Test
    public void stopReleasesCamera() {
        Camera camera = start();
        controller.pause().stop();
        assertTrue(shadowOf(camera).isReleased());
        controller.restart().resume();
        // After restart the activity holds a freshly opened Camera, not the released one.
        assertNotSame(camera, ReflectionHelpers.getField(controller.get(), "camera"));
    }
}
