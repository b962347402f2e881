package com.fentevia.funkeep.function.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fentevia.funkeep.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.callback.MainActivityNotifier;
import app.data.AppSettings;
import launcher.Phone;
import launcher.ServerRule;

/** The rules an update rests on: the watch's battery floor for the offer, and the versions the server is asked about. */
@RunWith(RobolectricTestRunner.class)
public class UpdateRulesTest {
    @Rule
    public final ServerRule local = new ServerRule();

    /** The main screen offers a found update only above 30 % battery; OK opens the update screen checking at once. */
    @Test
    public void offerNeedsTheBatteryAboveThirty() throws Exception {
        Phone phone = new Phone();
        phone.start(new Intent(phone.app, MainActivity.class));
        phone.run(1);
        if (phone.dialog() != null) phone.tap("Cancel");   // notification access
        phone.run(1);

        AppSettings.getInstance().bleDeviceBattery = 30;
        MainActivityNotifier.getInstance().postStatus(1, "2.0.3");
        phone.run(1);
        assertNull(phone.dialog());

        AppSettings.getInstance().bleDeviceBattery = 31;
        MainActivityNotifier.getInstance().postStatus(1, "2.0.3");
        phone.run(1);
        assertTrue(phone.texts(phone.dialog().getWindow().getDecorView()).toString(),
                phone.texts(phone.dialog().getWindow().getDecorView()).toString().contains("V2.0.3"));
        phone.tap("OK");
        phone.run(1);
        assertEquals(UpdateActivity.class, phone.current.getClass());
        assertEquals(1, ((UpdateActivity) phone.current).getIntent().getIntExtra("ota_update_type", 0));
        assertTrue(((UpdateActivity) phone.current).getIntent().getBooleanExtra("start_update_check", false));
    }

    /** Firmware "a.b.c.d" is asked about as "b.c.d" (UpdateCheckServerTest), any other form as nothing; a UI version goes whole. */
    @Test
    public void firmwareVersionsOfOtherFormsAreNotAskedAboutUiVersionsGoWhole() throws Exception {
        Phone phone = new Phone();
        UpdateActivity activity = (UpdateActivity) phone.start(new Intent(phone.app, UpdateActivity.class));
        UpdatePresenter presenter = (UpdatePresenter) activity.fragment.presenter;
        presenter.prodMode = true;

        presenter.updateType = 0;
        presenter.version = "1.0.4";
        presenter.startUpdateCheck();
        assertTrue(Phone.await(() -> presenter.updateInfo != null));
        assertEquals("CD001009", presenter.updateInfo.getCode());

        presenter.updateInfo = null;
        presenter.updateType = 1;
        presenter.version = "1.0.3";
        presenter.startUpdateCheck();
        assertTrue(Phone.await(() -> presenter.updateInfo != null));
        assertEquals("CD000001", presenter.updateInfo.getCode());
        assertEquals("2.0.3", presenter.updateInfo.getBody().getUpgrade_version());
    }
}
