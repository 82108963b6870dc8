/*
 * Backs the personal page: cache size and clearing, sharing, version checks for two editions, and
 * server-given page links. Requests go through ApiClient on an io thread, with answers on the main
 * thread. The version check compares the server's first entry with the installed version code.
 * Every method reads the host activity from the view, so the view must be attached.
 */
package com.brametor.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brametor.shoppingguide.model.response.ResponseAppVersion;
import com.brametor.shoppingguide.model.response.ResponsePageUrl;
import com.brametor.shoppingguide.network.ApiClient;
import com.brametor.shoppingguide.network.ParamUtil;
import com.brametor.shoppingguide.presenter.fpresenter.contract.IndexPersonalPresenter;
import com.brametor.shoppingguide.ui.fragment.contract.IndexPersonalView;
import com.brametor.shoppingguide.util.intent.IntentUtil;
import com.dataoke.shoppingguide.app443125.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的页面
 */
public class PersonalPresenterImpl implements IndexPersonalPresenter {
    /**
     * The one host used for both the version and the page requests.
     */
    private static final String HOST = "https://mapi.guide.example/";
    /**
     * Passed to IntentUtil.openUrl when a download link is opened.
     */
    private static final int REQUEST_DOWNLOAD = 30000;
    private IndexPersonalView indexPersonalView;

    public PersonalPresenterImpl(IndexPersonalView indexPersonalView) {
        this.indexPersonalView = indexPersonalView;
    }

    @Override
    public void loadData() {
        // The cache size is written first. The version names come from the installed package. The
        // checks then run quietly, with no toast and no download.
        showCacheSize();
        PackageInfo info = packageInfo();
        indexPersonalView.getVersionNameRemindOldView().setText(R.string.personal_version_remind);
        indexPersonalView.getVersionNameRemindProView().setText(R.string.personal_version_remind);
        indexPersonalView.getVersionNameOldView().setText(info.versionName);
        indexPersonalView.getVersionNameProView().setText(info.versionName);
        // Each edition, old or pro, has its own notification view, which its answer fills in.
        checkVersion("old", indexPersonalView.getVersionNameNotificationOldView(), false);
        checkVersion("pro", indexPersonalView.getVersionNameNotificationProView(), false);
    }

    @Override
    public void openPersonalPage(int pageCode) {
        // Both page kinds take the same path; only the code differs.
        openPage(pageCode);
    }

    @Override
    public void openOrderPage(int pageCode) {
        openPage(pageCode);
    }

    @Override
    public void clearCache() {
        // Deletes the files in both cache directories, then measures again. The size shown is what
        // could not be deleted, and 0 when every file was.
        for (File dir : cacheDirs()) {
            sizeOf(dir, true);
        }
        showCacheSize();
    }

    @Override
    public void share() {
        Activity activity = indexPersonalView.getHostActivity();
        // A text/plain ACTION_SEND shown through a chooser, so the user picks the app that
        // receives it.
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.personal_share_text));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.personal_share_title)));
    }

    @Override
    public void checkUpdateOld() {
        // The user asked for this check, so the outcome is also shown as a toast or a download.
        checkVersion("old", indexPersonalView.getVersionNameNotificationOldView(), true);
    }

    @Override
    public void checkUpdatePro() {
        checkVersion("pro", indexPersonalView.getVersionNameNotificationProView(), true);
    }

    /**
     * Asks the server for the edition's latest version and says in the notification view whether
     * it is newer than the installed one; a check the user asked for also tells that the app is
     * current, or shows the download status and opens the download link.
     */
    private void checkVersion(String edition, final TextView notificationView, final boolean userCheck) {
        // The parameters are built by hand in the same way GoodsListHelper.params builds them.
        Map<String, Object> map = new HashMap<>();
        map.put("r", ParamUtil.encode("app/version"));
        map.put("edition", ParamUtil.encode(edition));
        final Activity activity = indexPersonalView.getHostActivity();
        ApiClient.create(HOST).
                getAppVersion(ParamUtil.buildParams(map, activity)).
                subscribeOn(rx.schedulers.Schedulers.io()).
                observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new rx.functions.Action1<ResponseAppVersion>() {
                    @Override
                    public void call(ResponseAppVersion response) {
                        // A non-zero status, null data or an empty list leaves the view unchanged,
                        // with no message.
                        if (response.getStatus() != 0 || response.getData() == null || response.getData().isEmpty()) {
                            return;
                        }
                        // Only the first entry is compared.
                        ResponseAppVersion.Data latest = response.getData().get(0);
                        // Example: latest 12 with installed 12 reads as current; latest 13 with
                        // installed 12 reads as new.
                        if (latest.getVersion_code() <= packageInfo().versionCode) {
                            notificationView.setText(R.string.personal_version_latest);
                            if (userCheck) {
                                Toast.makeText(activity, R.string.personal_version_latest, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        notificationView.setText(activity.getString(R.string.personal_version_new, latest.getVersion_name()));
                        if (userCheck) {
                            indexPersonalView.getDownloadStatusView().setVisibility(View.VISIBLE);
                            indexPersonalView.getDownloadStatusTextView().setText(
                                    activity.getString(R.string.personal_download_status, latest.getVersion_name()));
                            // The download link opens only for a check the user asked for.
                            IntentUtil.openUrl(activity, latest.getUrl(), REQUEST_DOWNLOAD);
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only printed; the notification view keeps its old text.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Opens the address the server gives for the page code.
     */
    private void openPage(final int pageCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("r", ParamUtil.encode("app/page"));
        // The code stays an Integer; buildParams writes it as digits without URL encoding.
        map.put("code", pageCode);
        final Activity activity = indexPersonalView.getHostActivity();
        ApiClient.create(HOST).
                getPageUrl(ParamUtil.buildParams(map, activity)).
                subscribeOn(rx.schedulers.Schedulers.io()).
                observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new rx.functions.Action1<ResponsePageUrl>() {
                    @Override
                    public void call(ResponsePageUrl response) {
                        if (response.getStatus() == 0 && response.getData() != null && !response.getData().isEmpty()) {
                            // The page code is also used as the request code.
                            IntentUtil.openUrl(activity, response.getData().get(0).getUrl(), pageCode);
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private PackageInfo packageInfo() {
        Activity activity = indexPersonalView.getHostActivity();
        try {
            // Flag 0 asks for basic package info, which includes versionName and versionCode.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package name is looked up, so this exception becomes unchecked.
            throw new IllegalStateException(e);
        }
    }

    private File[] cacheDirs() {
        Activity activity = indexPersonalView.getHostActivity();
        File external = activity.getExternalCacheDir();
        // getExternalCacheDir can return null when shared storage is unavailable; then only the
        // internal cache is used.
        return external == null ? new File[]{activity.getCacheDir()} : new File[]{activity.getCacheDir(), external};
    }

    private void showCacheSize() {
        long size = 0;
        for (File dir : cacheDirs()) {
            size += sizeOf(dir, false);
        }
        // formatFileSize turns the byte count into a readable size with a unit.
        indexPersonalView.getCacheSizeView().setText(Formatter.formatFileSize(indexPersonalView.getHostActivity(), size));
    }

    /**
     * The size in bytes of the files under dir; with delete, they are deleted (dir stays).
     */
    private static long sizeOf(File dir, boolean delete) {
        long size = 0;
        // listFiles returns null when dir is not a directory or cannot be read, so that case
        // counts as 0.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // A subdirectory's contents are counted, and emptied when deleting, before the
                // subdirectory itself; File.delete only removes an empty directory. Example: a.txt
                // of 100 bytes plus sub/b.txt of 50 bytes gives 150.
                size += file.isDirectory() ? sizeOf(file, delete) : file.length();
                if (delete) {
                    // The result of delete is ignored. The size counts each file whether or not it
                    // was removed.
                    file.delete();
                }
            }
        }
        return size;
    }
}
