/*
 * Builds a short dynamic link for a shared item, then opens the system share sheet with an image
 * and a message. generateDynamicLink forms a long link from the model's type and id and fills the
 * builder's two parameter bundles. It checks for an API key and a domain prefix, then starts the
 * request on the builder's client. When the task completes, the listener picks an image (the
 * bundled app logo or the item's thumbnail loaded through Glide) and hands it, with the short
 * link, to proceed. proceed saves the image as a PNG, exposes it through a FileProvider URI,
 * builds type-specific text and starts a chooser, while failed requests log and show a short
 * toast.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.new_atulya_academy.R;

import com.paytm.pgsdk.e_2;

import com.bumptech.glide.request.target.CustomTarget;
import kotlin.jvm.internal.Intrinsics;

import utils.AppUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

import text.StringOps;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class DynamicLinksViewModel extends CustomViewModel {
    public DynamicLinksViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Returns at once, and the share sheet appears later from the completion listener. It throws
     * IllegalArgumentException before any request when builderParams has no apiKey, or has neither
     * a domain prefix nor a dynamicLink Uri.
     */
    public final void generateDynamicLink(final Context context, final DynamicLinkModel dynamicLinkModel) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dynamicLinkModel, "dynamicLinkModel");
        final String link = "http://links.example/" + dynamicLinkModel.getType() + "/" + dynamicLinkModel.getId();
        a2.Components linkBuilder = com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance().createDynamicLink();

        // The long link goes into linkParams under "link"; the package parameters built below are
        // later added to that same bundle.
        Uri parse = Uri.parse(link);
        ((Bundle) linkBuilder.linkParams).putParcelable("link", parse);
        // The "domain" key is written only when the prefix matches one of these two host patterns,
        // while "domainUriPrefix" is written in every case and is the key the later domain check
        // reads.
        if ("https://share.example".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$")
                || "https://share.example".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
            ((Bundle) linkBuilder.builderParams).putString("domain", "https://share.example".replace("https://", ""));
        }
        ((Bundle) linkBuilder.builderParams).putString("domainUriPrefix", "https://share.example");
        // The package name goes under "apn" and the number 1 under "amv"; putAll then copies both
        // keys into linkParams beside the long link.
        Bundle bundle = new Bundle();
        String packageName = "com.example.learnapp";
        bundle.putString("apn", packageName);
        bundle.putInt("amv", 1);
        ((Bundle) linkBuilder.linkParams).putAll(bundle);
        // Nothing shown here sets apiKey, so the request goes ahead only if the builder already
        // carries one in builderParams.
        if (((Bundle) linkBuilder.builderParams).getString("apiKey") == null) {
            throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
        }
        zd.DynamicLinkClient dynamicLinkClient = (zd.DynamicLinkClient) linkBuilder.client;
        Bundle bundle2 = (Bundle) linkBuilder.builderParams;
        // Throws NullPointerException if the builder has no client, before the bundle is read.
        Objects.requireNonNull(dynamicLinkClient);
        Uri uri = (Uri) bundle2.getParcelable("dynamicLink");
        // Either a prefix or a full dynamicLink Uri is enough; the prefix set above satisfies this
        // check.
        if (TextUtils.isEmpty(bundle2.getString("domainUriPrefix")) && uri == null) {
            throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
        }
        // The whole builderParams bundle is wrapped in a request and passed to execute with 1 as
        // its first argument; the resulting Task delivers a ShortDynamicLink on success.
        com.google.android.gms.tasks.Task task = dynamicLinkClient.googleApi.execute(1, new zd.DynamicLinkClient.Request(bundle2));
        // Runs whether or not the task succeeded, so on a failed task this listener and the
        // failure listener below each log and show their own toast.
        task.addOnCompleteListener(completedTask -> {
                Intrinsics.checkNotNullParameter(DynamicLinksViewModel.this, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(dynamicLinkModel, "$dynamicLinkModel");
                Intrinsics.checkNotNullParameter(completedTask, "task");
                if (completedTask.isSuccessful()) {
                    // Installs a VM policy built with no checks, which drops any StrictMode VM
                    // checks set earlier for the whole process.
                    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                    // The bundled logo is used when no config is available, or when the config's
                    // APP_LOGO_FOR_SHARING equals "1"; any other value goes on to the thumbnail
                    // path.
                    if (e_2.isConfigAvailable() ? Intrinsics.areEqual("1", e_2.getConfig().getBasic().getAPP_LOGO_FOR_SHARING()) : true) {
                        Bitmap notification_logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo);
                        Intrinsics.checkNotNullExpressionValue(notification_logo, "decodeResource(\n        …                        )");
                        proceed(context, notification_logo, dynamicLinkModel, String.valueOf(((com.google.firebase.dynamiclinks.ShortDynamicLink) completedTask.getResult()).getShortLink()));
                        return;
                    }
                    // A thumbnail is loaded only when AppUtils.isEmptyText reports it non-empty;
                    // otherwise, or if starting the Glide load throws, the code after this block
                    // shares the bundled logo.
                    if (!AppUtils.isEmptyText(dynamicLinkModel.getThumbnail())) {
                        try {
                            com.bumptech.glide.Glide.with(context)
                                    .load(dynamicLinkModel.getThumbnail())
                                    .into(new CustomTarget<Drawable>() {
                                        @Override
                                        public void onLoadCleared(Drawable drawable) {}
                                        @Override
                                        public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                            Intrinsics.checkNotNullParameter(resource, "resource");
                                            // Only a BitmapDrawable gives a Bitmap directly; any
                                            // other drawable is sent to the logo fallback through
                                            // onLoadFailed.
                                            if (!(resource instanceof BitmapDrawable)) {
                                                onLoadFailed(null);
                                                return;
                                            }
                                            final Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                                            Intrinsics.checkNotNullExpressionValue(bitmap, "resource as BitmapDrawable).bitmap");
                                            proceed(context, bitmap, dynamicLinkModel, String.valueOf(((com.google.firebase.dynamiclinks.ShortDynamicLink) completedTask.getResult()).getShortLink()));
                                        }
                                        @Override
                                        public void onLoadFailed(Drawable drawable) {
                                            super.onLoadFailed(drawable);
                                            Timber.d("Error downloading thumbnail");
                                            Bitmap app_logo = BitmapFactory.decodeResource(
                                                    context.getResources(),
                                                    com.tornevo.new_atulya_academy.R.drawable.app_logo
                                            );
                                            Intrinsics.checkNotNullExpressionValue(app_logo, "decodeResource(\n        …                        )");
                                            proceed(context, app_logo, dynamicLinkModel, String.valueOf(((com.google.firebase.dynamiclinks.ShortDynamicLink) completedTask.getResult()).getShortLink()));
                                        }
                                    });
                            // Returning here means the fallback after the try runs only when
                            // setting up the load threw, not while the image is still loading.
                            return;
                        } catch (Exception e) {
                            Timber.d(e.toString());
                        }
                    }
                    Bitmap notification_logo2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo);
                    Intrinsics.checkNotNullExpressionValue(notification_logo2, "decodeResource(\n        …                        )");
                    proceed(context, notification_logo2, dynamicLinkModel, String.valueOf(((com.google.firebase.dynamiclinks.ShortDynamicLink) completedTask.getResult()).getShortLink()));
                    return;
                }
                // Reached when the task did not succeed; a cancelled task has no exception, which
                // valueOf prints as null.
                String error = String.valueOf(completedTask.getException());
                Timber.d(error);
                Toast.makeText(context, "Couldn't generate link..", 0).show();
        });
        task.addOnFailureListener(exc -> {
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(exc, "it");
                Timber.d(exc.toString());
                Toast.makeText(context, "Couldn't generate link..", 0).show();
        });
        // A cancelled task only logs here; the completion listener still runs and shows the toast.
        task.addOnCanceledListener(() -> Timber.d("Cancelled"));
    }

    /**
     * Each call writes a new full-quality PNG named with the current time in milliseconds; if a
     * file with that name already exists, writing is skipped and the existing file is shared.
     */
    final void proceed(Context context, Bitmap bitmap, DynamicLinkModel dynamicLinkModel, String link) {
        OutputStream outputStream;
        // Save image to local storage
        File file = new File(AppUtils.getShareDir(getApplication()),
                "share_image_" + System.currentTimeMillis() + ".png");
        if (!file.exists()) {
            outputStream = null;
            try {
                // If the file cannot be opened, the method returns and no share sheet appears.
                outputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            // Flush and close sit in their own try, so an IOException here is only logged and
            // sharing still continues.
            try {
                Intrinsics.checkNotNull(outputStream);
                outputStream.flush();
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The authority is the package name plus ".provider". It must match a provider declared
        // for the app whose paths include the share directory, or getUriForFile throws
        // IllegalArgumentException.
        Uri photoURI = FileProvider.getUriForFile(
                getApplication(),
                context.getApplicationContext().getPackageName() + ".provider",
                file);
        // For any type other than the four matched below, the message stays empty and only the
        // image is shared.
        String message = "";
        if (StringOps.textEquals(dynamicLinkModel.getType(), "test-series")) {
            // test series
            StringBuilder sb2 = new StringBuilder();
            // For a title "Mock Test" this gives the "get" text, a space, the title, a space, the
            // "from" text, two newlines and then the link.
            sb2.append(AppUtils.getResourceString(R.string.test_series_get))
                    .append(' ')
                    .append(dynamicLinkModel.getTitle())
                    .append(' ');
            // The false flag makes the match case-sensitive: a title containing "PREVIOUS" gets
            // the previous-paper wording, while one containing only "previous" does not.
            if (StringsKt.contains(dynamicLinkModel.getTitle(), "PREVIOUS", false)) {
                sb2.append(AppUtils.getResourceText(R.string.prev_paper_from));
            } else {
                sb2.append(AppUtils.getResourceText(R.string.test_series_from));
            }
            sb2.append("\n\n")
                    .append(link);

            message = sb2.toString();
        } else {
            if (StringOps.textEquals(dynamicLinkModel.getType(), "courses")) {
                // courses
                message = AppUtils.getResourceString(R.string.course_get) + " " + dynamicLinkModel.getTitle() + " " + AppUtils.getResourceText(R.string.course_get_from)
                        + "\n\n" + link;
            } else {
                // Folder courses reuse the course wording unchanged.
                if (StringOps.textEquals(dynamicLinkModel.getType(), "folder-courses")) {
                    // folder courses
                    message = AppUtils.getResourceString(R.string.course_get) + " " + dynamicLinkModel.getTitle() + " " + AppUtils.getResourceText(R.string.course_get_from)
                            + "\n\n" + link;
                } else {
                    if (StringOps.textEquals(dynamicLinkModel.getType(), "books")) {
                        message = AppUtils.getResourceString(R.string.get) + " " + dynamicLinkModel.getTitle() + " " + AppUtils.getResourceText(R.string.book_get_from) + "\n\n" + link;
                    }
                }
            }
        }
        // FLAG_ACTIVITY_NEW_TASK on both the share intent and the chooser lets them start from a
        // context that is not an activity.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.putExtra(Intent.EXTRA_STREAM, photoURI);
        share.putExtra(Intent.EXTRA_TEXT, message);
        share.setType("image/*");
        Intent intent = Intent.createChooser(share, "Share with");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The share link could not be made (FailureCallback route 0). */
    public static void showGenerateError(Context context, Exception exc) {
        // Uses the same log and short toast as the failure listener in generateDynamicLink.
        Timber.d(exc.toString());
        Toast.makeText(context, "Couldn't generate link..", Toast.LENGTH_SHORT).show();
    }
}
