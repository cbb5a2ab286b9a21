package com.cyderia.ydt.library.dialog;

import static org.junit.Assert.assertEquals;

import android.provider.MediaStore;
import android.view.View;

import com.cyderia.ydt.activity.DriverActivity;
import com.cyderia.ydt.library.LibTestBase;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.ui.widget.QrGraphView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/** The "me" tab's invite QR dialog: it shows the driver's code and saves the picture. */
public class MeDialogsTest extends LibTestBase {

    private static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inviteQrShowsTheCodeAndSaves() throws Exception {
        signIn("13900000701");
        DriverActivity a = start(DriverActivity.class, intentOf(DriverActivity.class));
        a.showTab(4);
        await(() -> a.getTabFragment(4).getView() != null);
        View me = a.getTabFragment(4).getView();
        tap(me.findViewById(R.id.qrcode_btn));
        await(() -> shown(a, QrCodeDialog.class) != null);
        QrGraphView graph = shown(a, QrCodeDialog.class).getDialog().findViewById(R.id.graph_view);
        await(() -> {
            try {
                return field(graph, "mQRBitmap") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // the same external id as the share links
        assertEquals(AccountStore.get().getUserIdExt(), field(graph, "mInviteCode"));
        // The picture goes to the album (the media store). Closing the written file needs
        // --add-opens java.base/java.io on this JDK, so the "已保存到本地相册" toast is not awaited.
        tap(shown(a, QrCodeDialog.class).getDialog().findViewById(R.id.btn_save));
        await(() -> Shadows.shadowOf(a.getContentResolver()).getInsertStatements().stream().anyMatch(i ->
                String.valueOf(i.getContentValues().get(MediaStore.Images.Media.DISPLAY_NAME)).startsWith("二维码_")));
    }
}
