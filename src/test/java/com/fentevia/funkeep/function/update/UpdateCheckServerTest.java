/*
 * Runs the update screen's presenter against the test server's rule: it sets the version and
 * update type by hand and calls startUpdateCheck, then polls until updateInfo is set. A watch
 * version equal to the server's OTA gives the latest-version toast; an older one gets an offer
 * whose download address is built on the server base. Accepting the dialog downloads the file into
 * the presenter's cache directory, and the test compares it byte for byte with the file the server
 * serves.
 */
package com.fentevia.funkeep.function.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.hein.funtest.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.progress.ToastHelper;
import launcher.Phone;
import launcher.ServerRule;

/** The update screen's presenter asks the (local stand-in) server: the same version is the latest; a newer one is offered, and accepting downloads its file. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckServerTest {
    /**
     * The rule starts a server for each test, and its base address appears in the returned
     * download link.
     */
    @Rule
    public final ServerRule local = new ServerRule();

    @Test
    public void sameVersionIsLatestAndNewerOneIsDownloaded() throws Exception {
        Phone phone = new Phone();
        UpdateActivity activity = (UpdateActivity) phone.start(new Intent(phone.app, UpdateActivity.class));
        UpdatePresenter presenter = (UpdatePresenter) activity.fragment.presenter;
        // prodMode and updateType 0 select the firmware check; both are set before each call.
        presenter.prodMode = true;
        presenter.updateType = 0;

        // the server holds OTA 1.0.5; the watch reports its four-part version, of which the last three count
        presenter.version = "V1.1.0.5";
        presenter.startUpdateCheck();
        assertTrue(Phone.await(() -> presenter.updateInfo != null));
        assertEquals("CD000003", presenter.updateInfo.getCode());
        // Same version: the reply code and the toast both say there is nothing newer.
        assertEquals(phone.app.getString(R.string.update_latest_version), ToastHelper.messageView.getText().toString());

        // Clears the previous reply so the await below waits for the new one and does not pass at
        // once.
        presenter.updateInfo = null;
        // Asked about as 1.0.4, one step below the server's 1.0.5, so an update is offered.
        presenter.version = "V1.1.0.4";
        presenter.startUpdateCheck();
        assertTrue(Phone.await(() -> presenter.updateInfo != null));
        assertEquals("CD000001", presenter.updateInfo.getCode());
        assertEquals("1.0.5", presenter.updateInfo.getBody().getUpgrade_version());
        assertEquals(local.server.base() + "files/bracelet_ota_1.0.5.bin", presenter.updateInfo.getBody().getDownload_address());

        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // Pressing the dialog's positive button starts the download.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The file is saved under one fixed name, whatever version was offered.
        File downloaded = new File(presenter.cacheDir, "bracelet_ota.bin");
        // Waits for the full 2080 bytes before comparing, since the download runs in the
        // background.
        assertTrue(Phone.await(() -> downloaded.length() == 2080));
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/bracelet_ota_1.0.5.bin").toPath()),
                Files.readAllBytes(downloaded.toPath()));
    }

}
