/*
 * Turns one stored object and an integer kind into a deferred Kotlin action: invoke switches on
 * the kind, casts the object to the type that branch needs, and either builds a value or performs
 * a side effect. The largest branch assembles the camera2 quirk set for one camera. It tests build
 * fields and the lens direction, and passes each quirk through a settings object read from a
 * shared AtomicReference. Other branches build RenderRule item lists for screens, create database,
 * location or handler objects, read references, clear or dismiss state, or launch screen jobs.
 * Beyond the two final fields nothing is kept between calls, so each invoke recomputes its result,
 * and any throwable leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import androidx.camera.camera2.compat.quirk.AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk;
import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.compat.quirk.AfRegionFlipHorizontallyQuirk;
import androidx.camera.camera2.compat.quirk.AspectRatioLegacyApi21Quirk;
import androidx.camera.camera2.compat.quirk.CamcorderProfileResolutionQuirk;
import androidx.camera.camera2.compat.quirk.CameraNoResponseWhenEnablingFlashQuirk;
import androidx.camera.camera2.compat.quirk.CaptureSessionStuckQuirk;
import androidx.camera.camera2.compat.quirk.CloseCaptureSessionOnVideoQuirk;
import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.compat.quirk.FinalizeSessionOnCloseQuirk;
import androidx.camera.camera2.compat.quirk.FlashTooSlowQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFlashNotFireQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureWashedOutImageQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureWithFlashUnderexposureQuirk;
import androidx.camera.camera2.compat.quirk.JpegCaptureDownsizingQuirk;
import androidx.camera.camera2.compat.quirk.JpegHalCorruptImageQuirk;
import androidx.camera.camera2.compat.quirk.PreviewDelayWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.compat.quirk.PreviewStretchWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.compat.quirk.QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk;
import androidx.camera.camera2.compat.quirk.TemporalNoiseQuirk;
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.camera2.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;
import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk;
import androidx.camera.camera2.compat.quirk.YuvImageOnePixelShiftQuirk;

import com.huawei.hms.location.LocationServices;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.talvira.app.screens.catalog.CatalogScreen;
import ru.talvira.app.screens.catalog.EditPharmacyReviewScreen;
import ru.talvira.app.screens.catalog.EditProductReviewScreen;
import ru.talvira.app.screens.chat.ChatScreen;
import ru.talvira.app.screens.delivery.DeliveryChooseAddressScreen;
import ru.talvira.app.screens.delivery.DeliveryChooseOptionScreen;
import ru.talvira.app.screens.delivery.DeliveryFiltersScreen;
import ru.talvira.app.screens.reminder.EditReminderScreen;
import ru.talvira.app.service.push.HuaweiMessagingService;
import kotlinx.coroutines.CoroutineScope;

/**
 * One Function0 whose behaviour is picked by kind, with versions cast to whatever that branch
 * expects. A kind paired with the wrong object type fails with ClassCastException only when invoke
 * runs, not at construction. Kinds 0 to 28 have their own branches; every other value, negative
 * ones included, falls to default and needs a CoroutineScope.
 */
public final class ModuleFactory implements Function0 {
    /**
     * Picks the branch in invoke; it is fixed at construction, so one instance always runs the
     * same branch.
     */
    public final int kind;
    /**
     * Held untyped and cast per branch, so the same field serves as a screen, a view model, a
     * reference holder, a database helper description, a connection or a coroutine scope depending
     * on kind.
     */
    public final Object versions;

    /**
     * Arguments come object first and kind second, the reverse of the field order; nothing is
     * validated here.
     */
    public ModuleFactory(Object obj, int i) {
        this.kind = i;
        this.versions = obj;
    }

    /**
     * Nothing is cached between calls: kind 0 rebuilds and logs a fresh quirk list each time, kind
     * 22 builds a new helper, and the item-list kinds build new delegate arrays.
     */
    @Override
    public final Object invoke() {
        try {
            // Copies the field into a local that shadows it for the switch below.
            int kind = this.kind;
            // Preset to 4 so that mode ordinal 4 in kind 24 maps to 4 simply by breaking out of
            // the inner switch.
            int mappedOrdinal = 4;
            // Stays null only on kind 24's default path, which returns it after cf1.g().
            Integer mapped = null;
            // Starts true for kind 0's ultra-wide check; the labeled block there clears it on
            // every path except a prefix match with a back lens.
            boolean ultraWideUnderexposure = true;
            Object target = this.versions;
            switch (kind) {
                case 0:
                    {
                        // The target supplies the camera metadata in field a and, for the
                        // camcorder-profile quirk, a provider in field b.
                        tp1 modifierLocalConsumer = (tp1) target;
                        // The settings are looked up through the shared instance on every call, so
                        // a change to the reference between calls is seen on the next invoke.
                        hs8 instance = hs8.c;
                        gs8 quirkSettings;
                        try {
                            // Uses whatever the AtomicReference holds at this moment: an l01 state
                            // is replaced by a fresh e25, anything else is passed to ex5.d, and
                            // get() then waits for the result.
                            Object state = ((AtomicReference) instance.a.d).get();
                            quirkSettings = (gs8) (state instanceof l01 ? new e25(null, 1) : ex5.d(state)).get();
                        } catch (ExecutionException | InterruptedException e) {
                            // Failures of that get() become an AssertionError, which the outer
                            // catch rethrows unchanged.
                            throw new AssertionError("Unexpected error in QuirkSettings StateObservable", e);
                        }
                        // Collects quirks in the order they are tested; without metadata it stays
                        // empty.
                        ArrayList newQuirks = new ArrayList<>();
                        so1 cameraMetadata = modifierLocalConsumer.a;
                        js8 cameraQuirks;
                        // Without metadata no device test runs; the branch logs and returns an
                        // empty quirk set further down.
                        if (cameraMetadata != null) {
                            // Each quirk below follows one pattern: compute a device flag, pass it
                            // with the quirk class to quirkSettings.a, and add the quirk only when
                            // that call returns true, so the flag is an input rather than the
                            // final decision.
                            if (quirkSettings.a(ro1.c(cameraMetadata), AeFpsRangeLegacyQuirk.class)) {
                                newQuirks.add(new AeFpsRangeLegacyQuirk(cameraMetadata));
                            }
                            String manufacturer = Build.MANUFACTURER;
                            boolean afRegionFlip;
                            // The labeled block lets either early exit set the flag once. Example:
                            // maker or brand matches, SDK 32 and LENS_FACING 0 (front) gives true;
                            // the same device on SDK 33 gives false.
                            afRegion: {
                                if (!manufacturer.equalsIgnoreCase("Samsung")
                                        && !Build.BRAND.equalsIgnoreCase("Samsung")) {
                                    afRegionFlip = false;
                                    break afRegion;
                                }
                                if (Build.VERSION.SDK_INT < 33) {
                                    // Every lens lookup in this branch casts the metadata to xk1,
                                    // so metadata of another so1 type fails with
                                    // ClassCastException only when a device reaches one of these
                                    // reads.
                                    Integer lensFacing = (Integer) ((xk1) cameraMetadata).d(CameraCharacteristics.LENS_FACING);
                                    // A null LENS_FACING counts as no match here and in every
                                    // later lens test.
                                    afRegionFlip = lensFacing != null && lensFacing.intValue() == 0;
                                } else {
                                    afRegionFlip = false;
                                }
                            }
                            if (quirkSettings.a(afRegionFlip, AfRegionFlipHorizontallyQuirk.class)) {
                                newQuirks.add(new AfRegionFlipHorizontallyQuirk());
                            }
                            ro1.c(cameraMetadata);
                            // This flag is a constant false, as in the capture-session-stuck and
                            // texture-view checks, so those quirks are added only if
                            // quirkSettings.a returns true for a false flag; the close-on-video
                            // and finalize-on-close checks pass a constant true instead.
                            if (quirkSettings.a(false, AspectRatioLegacyApi21Quirk.class)) {
                                newQuirks.add(new AspectRatioLegacyApi21Quirk());
                            }
                            // The provider from the target's field b is handed to this quirk as it
                            // stands.
                            if (quirkSettings.a(ro1.c(cameraMetadata), CamcorderProfileResolutionQuirk.class)) {
                                sna profileProvider = modifierLocalConsumer.b;
                                newQuirks.add(new CamcorderProfileResolutionQuirk(profileProvider));
                            }
                            List noResponseModels = CameraNoResponseWhenEnablingFlashQuirk.a;
                            boolean noResponseWhenFlash;
                            // The model is upper-cased with Locale.ROOT so the lookup does not
                            // depend on the device locale; LENS_FACING 1 means a back camera.
                            if (noResponseModels.contains(Build.MODEL.toUpperCase(Locale.ROOT))) {
                                Integer lensFacing = (Integer) ((xk1) cameraMetadata).d(CameraCharacteristics.LENS_FACING);
                                noResponseWhenFlash = lensFacing != null && lensFacing.intValue() == 1;
                            } else {
                                noResponseWhenFlash = false;
                            }
                            if (quirkSettings.a(noResponseWhenFlash, CameraNoResponseWhenEnablingFlashQuirk.class)) {
                                newQuirks.add(new CameraNoResponseWhenEnablingFlashQuirk());
                            }
                            if (quirkSettings.a(false, CaptureSessionStuckQuirk.class)) {
                                newQuirks.add(new CaptureSessionStuckQuirk());
                            }
                            if (quirkSettings.a(true, CloseCaptureSessionOnVideoQuirk.class)) {
                                newQuirks.add(new CloseCaptureSessionOnVideoQuirk());
                            }
                            if (quirkSettings.a(ro1.c(cameraMetadata), ConfigureSurfaceToSecondarySessionFailQuirk.class)) {
                                newQuirks.add(new ConfigureSurfaceToSecondarySessionFailQuirk());
                            }
                            if (quirkSettings.a(true, FinalizeSessionOnCloseQuirk.class)) {
                                newQuirks.add(new FinalizeSessionOnCloseQuirk());
                            }
                            // Only the first model prefix that matches is checked against the lens.
                            Iterator flashIterator = FlashTooSlowQuirk.a.iterator();
                            boolean flashTooSlow = false;
                            while (flashIterator.hasNext()) {
                                String candidate = (String) flashIterator.next();
                                // Case-sensitive prefix test on the upper-cased model, so
                                // candidates must be stored in upper case to match. Example: model
                                // "x1 pro" becomes "X1 PRO" and matches candidate "X1".
                                if (!kotlin.text.StringsKt.startsWith(Build.MODEL.toUpperCase(Locale.ROOT), candidate, false)) {
                                    continue;
                                }
                                Integer lensFacing = (Integer) ((xk1) cameraMetadata).d(CameraCharacteristics.LENS_FACING);
                                flashTooSlow = lensFacing != null && lensFacing.intValue() == 1;
                                break;
                            }
                            if (quirkSettings.a(flashTooSlow, FlashTooSlowQuirk.class)) {
                                newQuirks.add(new FlashTooSlowQuirk());
                            }
                            List autoFlashModels = ImageCaptureFailWithAutoFlashQuirk.a;
                            // The model and locale are read once here and reused by the next
                            // several lookups, while the blocks above read Build.MODEL directly.
                            String model = Build.MODEL;
                            Locale locale = Locale.ROOT;
                            boolean failWithAutoFlash;
                            // This list is searched with the lower-cased model, unlike the
                            // upper-cased lookups above, and the quirk needs a front lens
                            // (LENS_FACING 0).
                            if (autoFlashModels.contains(model.toLowerCase(locale))) {
                                Integer lensFacing = (Integer) ((xk1) cameraMetadata).d(CameraCharacteristics.LENS_FACING);
                                failWithAutoFlash = lensFacing != null && lensFacing.intValue() == 0;
                            } else {
                                failWithAutoFlash = false;
                            }
                            if (quirkSettings.a(failWithAutoFlash, ImageCaptureFailWithAutoFlashQuirk.class)) {
                                newQuirks.add(new ImageCaptureFailWithAutoFlashQuirk());
                            }
                            List frontFlashModels = ImageCaptureFlashNotFireQuirk.b;
                            boolean flashNotFireFront;
                            if (frontFlashModels.contains(model.toLowerCase(locale))) {
                                Integer lensFacing = (Integer) ((xk1) cameraMetadata).d(CameraCharacteristics.LENS_FACING);
                                flashNotFireFront = lensFacing != null && lensFacing.intValue() == 0;
                            } else {
                                flashNotFireFront = false;
                            }
                            List flashNotFireModels = ImageCaptureFlashNotFireQuirk.a;
                            // Two lists feed one quirk: a model in list b qualifies only with a
                            // front lens, while a model in list a qualifies with any lens.
                            boolean flashNotFireModel = flashNotFireModels.contains(model.toLowerCase(locale));
                            if (quirkSettings.a(flashNotFireFront || flashNotFireModel, ImageCaptureFlashNotFireQuirk.class)) {
                                newQuirks.add(new ImageCaptureFlashNotFireQuirk());
                            }
                            List washedOutModels = ImageCaptureWashedOutImageQuirk.a;
                            boolean washedOut;
                            // Upper-cased lookup again, and here a back lens is needed.
                            if (washedOutModels.contains(model.toUpperCase(locale))) {
                                Integer lensFacing = (Integer) ((xk1) cameraMetadata).d(CameraCharacteristics.LENS_FACING);
                                washedOut = lensFacing != null && lensFacing.intValue() == 1;
                            } else {
                                washedOut = false;
                            }
                            if (quirkSettings.a(washedOut, ImageCaptureWashedOutImageQuirk.class)) {
                                newQuirks.add(new ImageCaptureWashedOutImageQuirk());
                            }
                            List underexposureModels = ImageCaptureWithFlashUnderexposureQuirk.a;
                            boolean flashUnderexposure;
                            if (underexposureModels.contains(model.toLowerCase(locale))) {
                                Integer lensFacing = (Integer) ((xk1) cameraMetadata).d(CameraCharacteristics.LENS_FACING);
                                flashUnderexposure = lensFacing != null && lensFacing.intValue() == 1;
                            } else {
                                flashUnderexposure = false;
                            }
                            if (quirkSettings.a(flashUnderexposure, ImageCaptureWithFlashUnderexposureQuirk.class)) {
                                newQuirks.add(new ImageCaptureWithFlashUnderexposureQuirk());
                            }
                            List corruptDevices = JpegHalCorruptImageQuirk.a;
                            // Matched on Build.DEVICE rather than Build.MODEL, with no lens test.
                            if (quirkSettings.a(corruptDevices.contains(Build.DEVICE.toLowerCase(locale)), JpegHalCorruptImageQuirk.class)) {
                                newQuirks.add(new JpegHalCorruptImageQuirk());
                            }
                            // This quirk is a shared instance taken from the class, so the list
                            // receives that same object rather than a new one.
                            JpegCaptureDownsizingQuirk jpegCaptureDownsizingQuirk = JpegCaptureDownsizingQuirk.a;
                            Set downsizingModels = JpegCaptureDownsizingQuirk.b;
                            boolean jpegDownsizing;
                            // Lookup in a Set by the lower-cased model, then a front lens is
                            // required.
                            if (downsizingModels.contains(model.toLowerCase(locale))) {
                                Integer lensFacing = (Integer) ((xk1) cameraMetadata).d(CameraCharacteristics.LENS_FACING);
                                jpegDownsizing = lensFacing != null && lensFacing.intValue() == 0;
                            } else {
                                jpegDownsizing = false;
                            }
                            if (quirkSettings.a(jpegDownsizing, JpegCaptureDownsizingQuirk.class)) {
                                newQuirks.add(jpegCaptureDownsizingQuirk);
                            }
                            // Like the camcorder and secondary-session checks, the flag is the
                            // result of ro1.c on the metadata rather than a model test.
                            if (quirkSettings.a(ro1.c(cameraMetadata), PreviewOrientationIncorrectQuirk.class)) {
                                newQuirks.add(new PreviewOrientationIncorrectQuirk());
                            }
                            if (quirkSettings.a(false, TextureViewIsClosedQuirk.class)) {
                                newQuirks.add(new TextureViewIsClosedQuirk());
                            }
                            // Only the first model that matches is checked against the lens.
                            Iterator torchIterator = TorchFlashRequiredFor3aUpdateQuirk.a.iterator();
                            boolean torchRequired = false;
                            // Unlike the searches that call StringsKt.startsWith, this one needs the
                            // upper-cased model to equal the candidate exactly. The first equal
                            // candidate decides, and it also needs a front lens.
                            while (torchIterator.hasNext()) {
                                String candidate = (String) torchIterator.next();
                                if (!Build.MODEL.toUpperCase(Locale.ROOT).equals(candidate)) {
                                    continue;
                                }
                                Integer lensFacing = (Integer) ((xk1) cameraMetadata).d(CameraCharacteristics.LENS_FACING);
                                torchRequired = lensFacing != null && lensFacing.intValue() == 0;
                                break;
                            }
                            if (quirkSettings.a(torchRequired, TorchFlashRequiredFor3aUpdateQuirk.class)) {
                                newQuirks.add(new TorchFlashRequiredFor3aUpdateQuirk());
                            }
                            // Reused by every maker-or-brand test below.
                            String maker = Build.MANUFACTURER;
                            // Each pair needs the maker or the brand to match ignoring case and
                            // the model to equal the listed string ignoring case; any one pair is
                            // enough.
                            boolean yuvPixelShift =
                                    ((maker.equalsIgnoreCase("Motorola") || Build.BRAND.equalsIgnoreCase("Motorola"))
                                            && "MotoG3".equalsIgnoreCase(Build.MODEL))
                                    || ((maker.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung"))
                                            && "SM-G532F".equalsIgnoreCase(Build.MODEL))
                                    || ((maker.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung"))
                                            && "SM-J700F".equalsIgnoreCase(Build.MODEL))
                                    || ((maker.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung"))
                                            && "SM-A920F".equalsIgnoreCase(Build.MODEL))
                                    || ((maker.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung"))
                                            && "SM-J415F".equalsIgnoreCase(Build.MODEL))
                                    || ((maker.equalsIgnoreCase("Xiaomi") || Build.BRAND.equalsIgnoreCase("Xiaomi"))
                                            && "Mi A1".equalsIgnoreCase(Build.MODEL));
                            if (quirkSettings.a(yuvPixelShift, YuvImageOnePixelShiftQuirk.class)) {
                                newQuirks.add(new YuvImageOnePixelShiftQuirk());
                            }
                            // Same maker-or-brand and exact-model pattern, so the lower-case
                            // strings here also match upper-case model names.
                            boolean previewStretch =
                                    ((maker.equalsIgnoreCase("Huawei") || Build.BRAND.equalsIgnoreCase("Huawei"))
                                            && "HUAWEI ALE-L04".equalsIgnoreCase(Build.MODEL))
                                    || ((maker.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung"))
                                            && "sm-j320f".equalsIgnoreCase(Build.MODEL))
                                    || ((maker.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung"))
                                            && "sm-j700f".equalsIgnoreCase(Build.MODEL))
                                    || ((maker.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung"))
                                            && "sm-j111f".equalsIgnoreCase(Build.MODEL))
                                    || ((maker.equalsIgnoreCase("Oppo") || Build.BRAND.equalsIgnoreCase("Oppo"))
                                            && "A37F".equalsIgnoreCase(Build.MODEL))
                                    || ((maker.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung"))
                                            && "sm-j510fn".equalsIgnoreCase(Build.MODEL));
                            if (quirkSettings.a(previewStretch, PreviewStretchWhenVideoCaptureIsBoundQuirk.class)) {
                                newQuirks.add(new PreviewStretchWhenVideoCaptureIsBoundQuirk());
                            }
                            // Decided by maker or brand alone; every model of that maker gets the
                            // flag.
                            boolean previewDelay = maker.equalsIgnoreCase("Huawei") || Build.BRAND.equalsIgnoreCase("Huawei");
                            if (quirkSettings.a(previewDelay, PreviewDelayWhenVideoCaptureIsBoundQuirk.class)) {
                                newQuirks.add(new PreviewDelayWhenVideoCaptureIsBoundQuirk());
                            }
                            // Both the maker-or-brand test and ro1.c on the metadata must hold.
                            boolean quickSuccessiveFails =
                                    (maker.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung"))
                                            && ro1.c(cameraMetadata);
                            if (quirkSettings.a(quickSuccessiveFails, QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk.class)) {
                                newQuirks.add(new QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk());
                            }
                            String boundModel = Build.MODEL;
                            // Any one test is enough. The SDK check is exact equality, so only API
                            // level 29 qualifies for that model, and the prefix test near the end
                            // is case-sensitive on the unmodified model.
                            boolean failedWhenVideoBound = gw5.e() || gw5.f() || gw5.h() || gw5.g()
                                    || ("pixel 4 xl".equalsIgnoreCase(boundModel) && Build.VERSION.SDK_INT == 29)
                                    || ((maker.equalsIgnoreCase("Motorola") || Build.BRAND.equalsIgnoreCase("Motorola"))
                                            && "moto e13".equalsIgnoreCase(boundModel))
                                    || ((maker.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung"))
                                            && ("gta8".equalsIgnoreCase(Build.DEVICE) || "gta8wifi".equalsIgnoreCase(Build.DEVICE)))
                                    || ((maker.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung"))
                                            && kotlin.text.StringsKt.startsWith(boundModel, "SM-A536", false))
                                    || w00.t();
                            if (quirkSettings.a(failedWhenVideoBound, ImageCaptureFailedWhenVideoCaptureIsBoundQuirk.class)) {
                                newQuirks.add(new ImageCaptureFailedWhenVideoCaptureIsBoundQuirk());
                            }
                            String currentModel = Build.MODEL;
                            boolean temporalNoise;
                            // Exact model match ignoring case plus a front lens.
                            if ("Pixel 8".equalsIgnoreCase(currentModel)) {
                                Integer lensFacing = (Integer) ((xk1) cameraMetadata).d(CameraCharacteristics.LENS_FACING);
                                temporalNoise = lensFacing != null && lensFacing.intValue() == 0;
                            } else {
                                temporalNoise = false;
                            }
                            if (quirkSettings.a(temporalNoise, TemporalNoiseQuirk.class)) {
                                newQuirks.add(new TemporalNoiseQuirk());
                            }
                            Set snapshotModels = ImageCaptureFailedForVideoSnapshotQuirk.a;
                            // Set lookup by lower-cased model, w00.t(), or one maker-and-model
                            // pair; w00.t() also feeds the video-bound flag above, so both quirks
                            // follow it together.
                            boolean failedForSnapshot = snapshotModels.contains(currentModel.toLowerCase(Locale.ROOT))
                                    || w00.t()
                                    || ((maker.equalsIgnoreCase("Huawei") || Build.BRAND.equalsIgnoreCase("Huawei"))
                                            && "FIG-LX1".equalsIgnoreCase(currentModel));
                            if (quirkSettings.a(failedForSnapshot, ImageCaptureFailedForVideoSnapshotQuirk.class)) {
                                newQuirks.add(new ImageCaptureFailedForVideoSnapshotQuirk());
                            }
                            // The flag comes from cwc.c() alone, with no metadata or model test in
                            // this branch.
                            if (quirkSettings.a(cwc.c(), AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk.class)) {
                                newQuirks.add(new AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk());
                            }
                            // Only the first model prefix that matches is checked against the lens.
                            Iterable ultraWideModels = (Iterable) UltraWideFlashCaptureUnderexposureQuirk.a;
                            // The flag stays true only through break ultraWide; every other exit
                            // falls to the line that sets it false.
                            ultraWide: {
                                // An empty collection skips iteration altogether; an Iterable that
                                // is not a Collection is always iterated.
                                if (!(ultraWideModels instanceof Collection) || !((Collection) ultraWideModels).isEmpty()) {
                                    Iterator ultraWideIterator = ultraWideModels.iterator();
                                    while (ultraWideIterator.hasNext()) {
                                        String candidate = (String) ultraWideIterator.next();
                                        // Prefix test on the lower-cased model, so candidates must
                                        // be lower case. Example: "Y2 Ultra" becomes "y2 ultra"
                                        // and matches candidate "y2"; with a back lens the flag
                                        // stays true, with any other lens the inner break lets it
                                        // fall to false.
                                        if (kotlin.text.StringsKt.startsWith(Build.MODEL.toLowerCase(Locale.ROOT), candidate, false)) {
                                            Integer lensFacing = (Integer) ((xk1) cameraMetadata).d(CameraCharacteristics.LENS_FACING);
                                            if (lensFacing != null && lensFacing.intValue() == 1) {
                                                break ultraWide;
                                            }
                                            break;
                                        }
                                    }
                                }
                                ultraWideUnderexposure = false;
                            }
                            if (quirkSettings.a(ultraWideUnderexposure, UltraWideFlashCaptureUnderexposureQuirk.class)) {
                                newQuirks.add(new UltraWideFlashCaptureUnderexposureQuirk());
                            }
                            // The container wraps the list built above, and its summary is logged
                            // each time this branch runs with metadata.
                            cameraQuirks = new js8(newQuirks);
                            vvc.a("CameraQuirks", "camera2 CameraQuirks = " + js8.d(cameraQuirks));
                            return cameraQuirks;
                        }
                        // The message goes to the Sentry logcat adapter only when vvc.e approves
                        // this level and tag; the empty container is returned either way.
                        if (vvc.e(6, "CXCP")) {
                            io.sentry.android.core.SentryLogcatAdapter.e("CXCP",
                                    "Failed to enable quirks: camera metadata injection failed");
                        }
                        cameraQuirks = new js8(newQuirks);
                        return cameraQuirks;
                    }
                case 1:
                    // Reads the holder's current value on each call; if get() returns null, the
                    // cast lets it through and null is returned.
                    return (SourceValue) ((StartupController) target).stateHolder.get();
                case 2:
                    // Same pattern: reads the reference at call time and casts the result.
                    return (StartupController) ((ExecutorHolder22) target).controllerRef.get();
                case 3:
                    {
                        // One delegate: CatalogItem entries rendered through the catalog view,
                        // with the shared state object as key and a binder tied to this screen.
                        CatalogScreen screen = (CatalogScreen) target;
                        CatalogScreenState state = CatalogScreenState.INSTANCE;
                        ScreenItemBinder binder = new ScreenItemBinder(screen, 9);
                        ViewModelProviders view = ViewModelProviders.CATALOG_VIEW;
                        ItemDelegate[] delegates = {new RenderRule(view, CatalogItem.class, state, binder)};
                        return new MutableItemList(delegates);
                    }
                case 4:
                    ((CatalogViewModel) target).shownCategories.k(CatalogEvent.INSTANCE);
                    return Unit.INSTANCE;
                case 5:
                    {
                        // Seven delegates share this screen; ChatElement and ChatPost each get two
                        // rules that differ in view source, key object and binder, while the other
                        // item classes get one each.
                        ChatScreen screen = (ChatScreen) target;
                        LambdaDispatcher entrySource = new LambdaDispatcher(27);
                        MessageCommand entryKey = new MessageCommand(3);
                        ItemBinder2 entryBinder = new ItemBinder2(screen, 12);
                        ViewFactory entryFactory = new ViewFactory(entrySource, 10);
                        RenderRule entryRule = new RenderRule(entryFactory, ChatEntry.class, entryKey, entryBinder);
                        MessageCommand rowSource = new MessageCommand(4);
                        MessageCommand rowKey = new MessageCommand(5);
                        ChatItemBinder rowBinder = new ChatItemBinder(screen, 3);
                        ViewFactory rowFactory = new ViewFactory(rowSource, 11);
                        RenderRule rowRule = new RenderRule(rowFactory, ChatRow.class, rowKey, rowBinder);
                        MessageCommand elementSource = new MessageCommand(6);
                        MessageCommand elementKey = new MessageCommand(7);
                        ItemBinder2 elementBinder = new ItemBinder2(screen, 13);
                        ViewFactory elementFactory = new ViewFactory(elementSource, 12);
                        RenderRule elementRule = new RenderRule(elementFactory, ChatElement.class, elementKey, elementBinder);
                        MessageCommand noticeKey = new MessageCommand(8);
                        ItemBinder2 noticeBinder = new ItemBinder2(screen, 11);
                        ViewModelProviders noticeView = ViewModelProviders.CHAT_ELEMENT_VIEW;
                        RenderRule noticeRule = new RenderRule(noticeView, ChatElement.class, noticeKey, noticeBinder);
                        LambdaDispatcher recordSource = new LambdaDispatcher(28);
                        LambdaDispatcher recordKey = new LambdaDispatcher(29);
                        ChatItemBinder recordBinder = new ChatItemBinder(screen, 0);
                        ViewFactory recordFactory = new ViewFactory(recordSource, 13);
                        RenderRule recordRule = new RenderRule(recordFactory, ChatRecord.class, recordKey, recordBinder);
                        MessageCommand postSource = new MessageCommand(0);
                        MessageCommand postKey = new MessageCommand(1);
                        ChatItemBinder postBinder = new ChatItemBinder(screen, 1);
                        ViewFactory postFactory = new ViewFactory(postSource, 14);
                        RenderRule postRule = new RenderRule(postFactory, ChatPost.class, postKey, postBinder);
                        MessageCommand lastPostKey = new MessageCommand(2);
                        ChatItemBinder lastPostBinder = new ChatItemBinder(screen, 2);
                        ViewModelProviders postView = ViewModelProviders.CHAT_POST_VIEW;
                        // The array order is the order handed to MutableItemList; the second
                        // ChatPost rule uses the CHAT_POST_VIEW provider instead of a ViewFactory.
                        ItemDelegate[] delegates = {entryRule, rowRule, elementRule, noticeRule, recordRule, postRule,
                                new RenderRule(postView, ChatPost.class, lastPostKey, lastPostBinder)};
                        return new MutableItemList(delegates);
                    }
                case 6:
                    {
                        // Two delegates; the first binder is built without the screen, the second
                        // is tied to it.
                        SectionScreen screen = (SectionScreen) target;
                        iu5[] properties = SectionScreen.$$delegatedProperties;
                        SectionItemKey itemKey = SectionItemKey.INSTANCE;
                        ItemBinder2 itemBinder = new ItemBinder2(14);
                        ViewModelProviders itemView = ViewModelProviders.SECTION_ITEM_VIEW;
                        RenderRule itemRule = new RenderRule(itemView, SectionItem.class, itemKey, itemBinder);
                        SectionEntryKey entryKey = SectionEntryKey.INSTANCE;
                        ScreenItemBinder entryBinder = new ScreenItemBinder(screen, 11);
                        ViewModelProviders entryView = ViewModelProviders.SECTION_ENTRY_VIEW;
                        ItemDelegate[] delegates = {itemRule, new RenderRule(entryView, SectionEntry.class, entryKey, entryBinder)};
                        return new MutableItemList(delegates);
                    }
                case 7:
                    // Asks the target for an iterator on each call, so repeated invokes share
                    // iteration state only if the Iterable itself hands out a shared iterator.
                    return ((Iterable) target).iterator();
                case 8:
                    // ":memory:" is SQLite's name for a database kept only in memory; it is passed
                    // unchanged to y8c.e.
                    return ((y8c) target).e(":memory:");
                case 9:
                    ((ClearableHolder) target).value = null;
                    return Unit.INSTANCE;
                case 10:
                    {
                        // A single delegate for DeliveryListItem rows, keyed by a MessageCommand
                        // and bound to this screen.
                        DeliveryListScreen screen = (DeliveryListScreen) target;
                        iu5[] properties = DeliveryListScreen.$$delegatedProperties;
                        MessageCommand itemKey = new MessageCommand(21);
                        ScreenItemBinder itemBinder = new ScreenItemBinder(screen, 12);
                        DeliveryViews itemView = DeliveryViews.LIST_ITEM_VIEW;
                        ItemDelegate[] delegates = {new RenderRule(itemView, DeliveryListItem.class, itemKey, itemBinder)};
                        return new MutableItemList(delegates);
                    }
                case 11:
                    {
                        DeliveryChooseAddressScreen screen = (DeliveryChooseAddressScreen) target;
                        iu5[] properties = DeliveryChooseAddressScreen.$$delegatedProperties;
                        // Navigator and address model are read from the screen at invoke time, so
                        // the controller gets whatever the screen holds then.
                        ScreenNavigator navigator = screen.getNavigator();
                        AddressModel model = screen.getAddressModel();
                        return new AddressSelectionController(navigator, model);
                    }
                case 12:
                    {
                        DeliveryChooseOptionScreen screen = (DeliveryChooseOptionScreen) target;
                        iu5[] properties = DeliveryChooseOptionScreen.$$delegatedProperties;
                        // Three delegates; only the first binder takes the screen, while the entry
                        // and row binders are built from kind numbers alone.
                        MessageCommand itemKey = new MessageCommand(28);
                        ScreenItemBinder itemBinder = new ScreenItemBinder(screen, 14);
                        DeliveryViews itemView = DeliveryViews.OPTION_VIEW;
                        RenderRule itemRule = new RenderRule(itemView, DeliveryOptionItem.class, itemKey, itemBinder);
                        MessageCommand entryKey = new MessageCommand(29);
                        ItemBinder2 entryBinder = new ItemBinder2(16);
                        DeliveryViews entryView = DeliveryViews.OPTION_ENTRY_VIEW;
                        RenderRule entryRule = new RenderRule(entryView, DeliveryOptionEntry.class, entryKey, entryBinder);
                        DeliveryOptionKey rowKey = DeliveryOptionKey.INSTANCE;
                        ItemBinder2 rowBinder = new ItemBinder2(17);
                        DeliveryViews rowView = DeliveryViews.OPTION_ROW_VIEW;
                        ItemDelegate[] delegates = {itemRule, entryRule, new RenderRule(rowView, DeliveryOptionRow.class, rowKey, rowBinder)};
                        return new MutableItemList(delegates);
                    }
                case 13:
                    {
                        ScopeSource source = (ScopeSource) target;
                        // Kinds 13 and 26 build the same ScopedRunner around brb.a, differing only
                        // in the cast applied to the target.
                        return new ScopedRunner(brb.a(source));
                    }
                case 14:
                    {
                        DeliveryFiltersScreen screen = (DeliveryFiltersScreen) target;
                        iu5[] properties = DeliveryFiltersScreen.$$delegatedProperties;
                        // Two delegates; the key selectors use kinds 2 and 3, and only the item
                        // binder is tied to the screen.
                        FilterKeySelector itemKey = new FilterKeySelector(2);
                        ScreenItemBinder itemBinder = new ScreenItemBinder(screen, 15);
                        DeliveryViews itemView = DeliveryViews.FILTER_VIEW;
                        RenderRule itemRule = new RenderRule(itemView, DeliveryFilterItem.class, itemKey, itemBinder);
                        FilterKeySelector entryKey = new FilterKeySelector(3);
                        ItemBinder2 entryBinder = new ItemBinder2(18);
                        DeliveryViews entryView = DeliveryViews.FILTER_ENTRY_VIEW;
                        ItemDelegate[] delegates = {itemRule, new RenderRule(entryView, DeliveryFilterEntry.class, entryKey, entryBinder)};
                        return new MutableItemList(delegates);
                    }
                case 15:
                    {
                        ManagedView view = (ManagedView) target;
                        // Returns Unit straight after posting; the action, built for the same
                        // view, does its work whenever post runs it.
                        view.post(new ManagedViewAction(view, 3));
                        return Unit.INSTANCE;
                    }
                case 16:
                    {
                        // Kinds 16 and 17 differ only in the screen class and the job's last
                        // argument (2 versus 3); both hand the job to m3d.f with the screen's own
                        // scope and then return Unit.
                        BaseScreen screen = (EditPharmacyReviewScreen) target;
                        int screenId = EditPharmacyReviewScreen.SCREEN_ID;
                        ReviewScreenJob job = new ReviewScreenJob(screen, null, 2);
                        m3d.f(screen.getScreenScope(), job);
                        return Unit.INSTANCE;
                    }
                case 17:
                    {
                        BaseScreen screen = (EditProductReviewScreen) target;
                        int screenId = EditProductReviewScreen.SCREEN_ID;
                        ReviewScreenJob job = new ReviewScreenJob(screen, null, 3);
                        m3d.f(screen.getScreenScope(), job);
                        return Unit.INSTANCE;
                    }
                case 18:
                    ((EditReminderScreen) target).dismiss();
                    return Unit.INSTANCE;
                case 19:
                    {
                        DeliveryInfoScreen screen = (DeliveryInfoScreen) target;
                        iu5[] properties = DeliveryInfoScreen.$$delegatedProperties;
                        // One delegate with a null key, unlike the other item lists, which each
                        // pass a key object.
                        ScreenItemBinder itemBinder = new ScreenItemBinder(screen, 16);
                        DeliveryViews itemView = DeliveryViews.INFO_VIEW;
                        ItemDelegate[] delegates = {new RenderRule(itemView, DeliveryInfoItem.class, null, itemBinder)};
                        return new MutableItemList(delegates);
                    }
                case 20:
                    {
                        OptionsScreen screen = (OptionsScreen) target;
                        // Six delegates all render OptionItem; each has its own selector (13
                        // through 18) and binder number, and the fifth takes OptionKey.INSTANCE as
                        // its key instead of an OptionViews entry.
                        OptionIdSelector firstSelector = new OptionIdSelector(13);
                        OptionViews firstKey = OptionViews.FIRST_KEY;
                        OptionBinder firstBinder = new OptionBinder(firstSelector, screen, 3);
                        OptionViews firstView = OptionViews.FIRST_VIEW;
                        RenderRule firstRule = new RenderRule(firstView, OptionItem.class, firstKey, firstBinder);
                        OptionIdSelector secondSelector = new OptionIdSelector(14);
                        OptionViews secondKey = OptionViews.SECOND_KEY;
                        OptionBinder secondBinder = new OptionBinder(secondSelector, screen, 4);
                        OptionViews secondView = OptionViews.SECOND_VIEW;
                        RenderRule secondRule = new RenderRule(secondView, OptionItem.class, secondKey, secondBinder);
                        OptionIdSelector thirdSelector = new OptionIdSelector(15);
                        OptionViews thirdKey = OptionViews.THIRD_KEY;
                        OptionBinder thirdBinder = new OptionBinder(thirdSelector, screen, 5);
                        OptionViews thirdView = OptionViews.THIRD_VIEW;
                        RenderRule thirdRule = new RenderRule(thirdView, OptionItem.class, thirdKey, thirdBinder);
                        OptionIdSelector fourthSelector = new OptionIdSelector(16);
                        OptionViews fourthKey = OptionViews.FOURTH_KEY;
                        OptionBinder fourthBinder = new OptionBinder(fourthSelector, screen, 1);
                        OptionViews fourthView = OptionViews.FOURTH_VIEW;
                        RenderRule fourthRule = new RenderRule(fourthView, OptionItem.class, fourthKey, fourthBinder);
                        OptionIdSelector fifthSelector = new OptionIdSelector(17);
                        OptionKey fifthKey = OptionKey.INSTANCE;
                        OptionBinder fifthBinder = new OptionBinder(fifthSelector, screen, 0);
                        OptionViews fifthView = OptionViews.FIFTH_VIEW;
                        RenderRule fifthRule = new RenderRule(fifthView, OptionItem.class, fifthKey, fifthBinder);
                        OptionIdSelector sixthSelector = new OptionIdSelector(18);
                        OptionViews sixthKey = OptionViews.SIXTH_KEY;
                        OptionBinder sixthBinder = new OptionBinder(sixthSelector, screen, 2);
                        OptionViews sixthView = OptionViews.SIXTH_VIEW;
                        ItemDelegate[] delegates = {firstRule, secondRule, thirdRule, fourthRule, fifthRule,
                                new RenderRule(sixthView, OptionItem.class, sixthKey, sixthBinder)};
                        return new MutableItemList(delegates);
                    }
                case 21:
                    ((AwaitableTask) target).signal.await();
                    return Unit.INSTANCE;
                case 22:
                    {
                        uh4 lazyHelper = (uh4) target;
                        String name = lazyHelper.b;
                        SQLiteOpenHelper helper;
                        // The name is resolved under no-backup storage only when it exists and
                        // flag d is set; otherwise field b goes to th4 untouched, null included.
                        // Example: "cache.db" with d true becomes the absolute path of cache.db
                        // inside getNoBackupFilesDir().
                        if (name != null && lazyHelper.d) {
                            Context context = lazyHelper.a;
                            File noBackupFilesDir = context.getNoBackupFilesDir();
                            // requireNonNull turns a missing no-backup directory into a
                            // NullPointerException here rather than a file under a null parent.
                            File file = new File(Objects.requireNonNull(noBackupFilesDir), name);
                            // Both branches pass the same context, a new lcc(25) and fields c and
                            // e; only the name argument differs.
                            helper = new th4(lazyHelper.a, file.getAbsolutePath(), new lcc(25), lazyHelper.c, lazyHelper.e);
                        } else {
                            helper = new th4(lazyHelper.a, lazyHelper.b, new lcc(25), lazyHelper.c, lazyHelper.e);
                        }
                        // Write-ahead logging follows field g and is set on the new helper before
                        // the caller receives it.
                        helper.setWriteAheadLoggingEnabled(lazyHelper.g);
                        return helper;
                    }
                case 23:
                    {
                        // Only the context comes from the target; the other constructor arguments
                        // are static values, and the second is passed as null.
                        Context context = ((LocationClientFactory) target).context;
                        ug0 locationApi = oh6.a;
                        co4 settings = co4.c;
                        ug0 clientApi = bic.l;
                        k80 options = l80.M;
                        return new bic(context, null, clientApi, options, settings);
                    }
                case 24:
                    {
                        // Maps the mode's ordinal to an Integer. Example: ordinal 2 sets
                        // mappedOrdinal to 2 and returns 2; ordinal 4 only breaks, so the preset 4
                        // is returned; ordinal 5 or more calls cf1.g() and returns null.
                        int ordinal = ((ModeHolder) target).getMode().ordinal();
                        switch (ordinal) {
                            case 0:
                                mappedOrdinal = 0;
                                break;
                            case 1:
                                mappedOrdinal = 1;
                                break;
                            case 2:
                                mappedOrdinal = 2;
                                break;
                            case 3:
                                mappedOrdinal = 3;
                                break;
                            case 4:
                                break;
                            default:
                                cf1.g();
                                return mapped;
                        }
                        mapped = mappedOrdinal;
                        return mapped;
                    }
                case 25:
                    // Asks LocationServices for the fused location provider client for the
                    // target's context on every invoke.
                    return LocationServices.getFusedLocationProviderClient(((LocationClientFactory) target).context);
                case 26:
                    {
                        ScopeHost host = (ScopeHost) target;
                        return new ScopedRunner(brb.a(host));
                    }
                case 27:
                    {
                        pv4 connection = (pv4) target;
                        try {
                            // Only IOException is caught; it is reported through c with
                            // PROTOCOL_ERROR as both code arguments plus the cause, and the branch
                            // still returns Unit, while other failures leave through the outer
                            // catch.
                            connection.x.C(2, false, 0);
                        } catch (IOException e) {
                            ss3 errorCode = ss3.PROTOCOL_ERROR;
                            connection.c(errorCode, errorCode, e);
                        }
                        return Unit.INSTANCE;
                    }
                case 28:
                    {
                        HuaweiMessagingService service = (HuaweiMessagingService) target;
                        int serviceId = HuaweiMessagingService.SERVICE_ID;
                        // A new handler wrapping the service is built on every invoke.
                        return new HuaweiPushHandler(service);
                    }
                default:
                    // Passes the scope's coroutine context to j99.g and returns its result.
                    return j99.g(((CoroutineScope) target).getCoroutineContext());
            }
        } catch (Throwable thrown) {
            // Every throwable, including kind 0's AssertionError and a ClassCastException from a
            // mismatched target, is rethrown unchanged; the throw keyword only satisfies the
            // compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at runtime and the original throwable is thrown
        // as it is; the declared RuntimeException is never produced.
        throw (T) thrown;
    }
}
