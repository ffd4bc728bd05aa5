/*
 * Test helper for the seal and e-proof screens: logs zhangsan in, taps a row of the open choice
 * dialog, confirms the open MyDialog, makes a picked photo, and reads the server's bills.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.TestServer;
import elsatra.com.agricultural_report.app.UserInfo;
import elsatra.com.agricultural_report.bean.UserBean;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.ReplacementServer;

final class SealScreens {

    private SealScreens() {
    }

    static ReplacementServer login() {
        ReplacementServer server = TestServer.start();
        UserInfo.setUser(new Gson().fromJson(server.getStore().user("zhangsan"), UserBean.class));
        return server;
    }

    /** Taps row position of the list in the choice dialog that is showing. */
    static void pick(int position) {
        ShadowLooper.idleMainLooper();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycle_view);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Answers "是的" in the MyDialog that is showing; returns its message. */
    static String confirm() {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((android.widget.TextView) dialog.findViewById(R.id.dialog_message)).getText().toString();
        dialog.findViewById(R.id.yes).performClick();
        return message;
    }

    /** The picker's result for one readable image file. */
    static Intent pickedPhoto(Context context) throws Exception {
        File picked = new File(context.getCacheDir(), "seal.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(picked));
    }

    /** The bill saved last. */
    static JsonObject newestBill(ReplacementServer server) {
        JsonArray bills = server.getStore().section("bills");
        return bills.get(bills.size() - 1).getAsJsonObject();
    }
}
