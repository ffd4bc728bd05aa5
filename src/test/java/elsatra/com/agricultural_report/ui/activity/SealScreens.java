/*
 * Test helper for the seal and e-proof screens: taps a row of the open choice dialog, confirms the open MyDialog, makes a picked photo, and reads the server's bills.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.TestServer;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.ReplacementServer;

final class SealScreens {

    private SealScreens() {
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
        return new Intent().setData(TestServer.photo(context, "seal.png"));
    }

    /** The bill saved last. */
    static JsonObject newestBill(ReplacementServer server) {
        JsonArray bills = server.getStore().section("bills");
        return bills.get(bills.size() - 1).getAsJsonObject();
    }
}
