/*
 * J10, upload part: photos picked on a form go up as the capital form sends them (each picked
 * file decoded, encoded by FileUtils into a PicBean, the batch as JSON through the presenter's
 * submitFuJian); the server stores each photo under the user's town and records it as a file of
 * the bill's code. Deleting that file through the presenter removes it again.
 */
package elsatra.com.agricultural_report.presenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import elsatra.com.agricultural_report.TestServer;
import elsatra.com.agricultural_report.app.UserInfo;
import elsatra.com.agricultural_report.bean.FilesBean;
import elsatra.com.agricultural_report.bean.PicBean;
import elsatra.com.agricultural_report.presenter_view.ArrayObjectView;
import elsatra.com.agricultural_report.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Bills;
import stubserver.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class EditZiJinPresenterTest {

    /** Stands in for the form: keeps the tag of the presenter's last answer. */
    static class FormView implements ArrayObjectView {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> tags = new ArrayList<>();

        public void addNewData(List list, int index, Object object, int tag) {
            tags.add(tag);
        }

        public Context getContext() {
            return activity;
        }

        public void showProgressDialog(String message, boolean cancel) {
        }

        public void startActivity(Class clazz) {
        }

        public void dialogDismiss() {
        }

        public void finishActivity() {
        }

        public void startActivityForResult(Class clazz, int requestCode) {
        }

        public void startActivity(Class clazz, Bundle bundle) {
        }

        public void startActivityForResult(Class clazz, Bundle bundle, int requestCode) {
        }
    }

    @Test
    public void uploadsPickedPhotosAndDeletesOne() throws Exception {
        ReplacementServer server = TestServer.login("zhangsan");
        final FormView view = new FormView();
        EditZiJinPresenter presenter = new EditZiJinPresenter();
        presenter.attachView(view);

        // The picker's result: a readable image file.
        PictureSelector.create(view.activity);
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(new Intent().setData(TestServer.photo(view.activity, "picked.png")));
        List<PicBean> proList = new ArrayList<>();
        PicBean picBean = new PicBean();
        picBean.setImage_name("1700000000000.jpg");
        picBean.setImageStr(FileUtils.Bitmap2StrByBase64(BitmapFactory.decodeFile(selectList.get(0).getCompressPath())));
        picBean.setP_town(UserInfo.getUser().getTown());
        proList.add(picBean);

        presenter.submitFuJian(view.activity, new Gson().toJson(proList), "ZJ1001");
        awaitTag(view, 2);
        byte[] stored = server.getStore().images.get("xincun/1700000000000.jpg");
        assertNotNull(BitmapFactory.decodeByteArray(stored, 0, stored.length));
        assertEquals(1, Bills.files(server.getStore(), "ZJ1001").size());

        FilesBean file = new Gson().fromJson(Bills.files(server.getStore(), "ZJ1001").get(0), FilesBean.class);
        assertEquals("1700000000000.jpg", file.getFile_name());
        presenter.delfile(view.activity, "ZJ1001", file, 0);
        awaitTag(view, 3);
        assertEquals(0, Bills.files(server.getStore(), "ZJ1001").size());
    }

    private static void awaitTag(final FormView view, final int tag) throws Exception {
        TestServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return view.tags.contains(tag);
            }
        });
    }
}
