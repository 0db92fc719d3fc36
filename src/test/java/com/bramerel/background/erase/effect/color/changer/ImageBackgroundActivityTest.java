/*
 * Robolectric tests that drive ImageBackgroundActivity only through its views. Each test starts it
 * from the manifest's launcher entry, usually after writing a red 200x400 cut-out PNG under
 * ImageSaver.rootPath. It then clicks panels, picks strip items and dispatches built MotionEvents.
 * Expected image matrices come from fit() plus the same translate, scale or rotate a gesture
 * should cause, and are compared within 0.01. The tests also follow the handoffs to
 * GalleryActivity and FullScreenImageActivity through the static fields of ImageSaver, which are
 * reset before each test.
 */
package com.bramerel.background.erase.effect.color.changer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.background.erase.effect.color.changer.Share.AdCounter;
import com.bramerel.background.erase.effect.color.changer.Share.ImageSaver;
import com.bramerel.background.erase.effect.color.changer.Share.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageBackgroundActivityTest {
    /**
     * The Robolectric application, used for resources, SharedPreferences and the private imageDir.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * These statics live in the process, not in an activity, so a value left by one test would
     * change how another test's editor resumes.
     */
    @Before
    public void resetSharedState() {
        ImageSaver.rootPath = Environment.getExternalStorageDirectory().getPath();
        ImageSaver.galleryTarget = "";
        ImageSaver.skipBackgroundReload = false;
    }

    /** Starts the screen that the manifest's launcher entry names, as Android does. */
    @SuppressWarnings("unchecked")
    private ActivityController<ImageBackgroundActivity> launch() throws Exception {
        // Taking the launcher intent from the manifest makes every test fail if the launcher entry
        // names another activity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        // The cast is unchecked and never fails here; a wrong class only fails later, where get()
        // is assigned to ImageBackgroundActivity.
        return (ActivityController<ImageBackgroundActivity>) (ActivityController<?>)
                Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup();
    }

    private ImageBackgroundActivity launchWithCutOut() throws Exception {
        // Written before launch because the editor reads the cut-out while it starts. Later checks
        // rely on its 200x400 size and its red centre.
        writePng(new File(ImageSaver.rootPath + "/.tempImage/profile.png"), 200, 400, Color.RED);
        ImageBackgroundActivity editor = launch().get();
        idle();
        return editor;
    }

    private static File writePng(File file, int width, int height, int color) throws Exception {
        // Creates folders such as .tempImage, which may not exist yet.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void idle() {
        // Runs the tasks posted to the main looper, so assertions see the views after their work
        // has settled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static <T extends View> T view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static void click(Activity activity, int id) {
        view(activity, id).performClick();
        idle();
    }

    private static void pickStrip(ImageBackgroundActivity editor, int position) {
        RecyclerView strip = view(editor, R.id.rv_suits);
        // findViewHolderForAdapterPosition returns null for an item that is not laid out, so far
        // items must be scrolled into view first.
        strip.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static float[] values(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    private static void assertMatrix(Matrix expected, ImageView image) {
        assertArrayEquals(values(expected), values(image.getImageMatrix()), 0.01f);
    }

    /** The fit that the editor gives the image of a view: drawable rect to view rect. */
    private static Matrix fit(ImageView image, Matrix.ScaleToFit scaleToFit) {
        Drawable drawable = image.getDrawable();
        Matrix matrix = new Matrix();
        // Maps the drawable's intrinsic rect onto the view's rect. For example, a 200x400 drawable
        // in a 400x400 view with CENTER gets scale min(400/200, 400/400) = 1 and x offset (400 -
        // 200) / 2 = 100. FILL scales each axis on its own.
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, image.getWidth(), image.getHeight()), scaleToFit);
        return matrix;
    }

    /** Visibility of the prompt, the strip, its close button and the move panel, in that order. */
    private static void assertPanels(Activity editor, int... expected) {
        // Same order as the expected varargs; each entry is a View visibility constant.
        int[] ids = {R.id.tv_set_bg, R.id.ll_bg_items, R.id.ll_common_close, R.id.ll_move_bg};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], view(editor, ids[i]).getVisibility());
        }
    }

    /** Sends one event with a pointer at each (x, y) pair to the view. */
    private static void touch(View target, int action, float... xy) {
        // Reads xy as (x, y) pairs; an odd last value is ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids match pointer indexes, so ACTION_POINTER_DOWN with index 1 refers to id
            // 1.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Every event has down and event times of 0, precision 1 and no meta state, so the editor
        // can only respond to the action and the coordinates.
        MotionEvent event = MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        target.dispatchTouchEvent(event);
        // Recycled after dispatch, as obtain() takes the event from a shared pool.
        event.recycle();
    }

    private static void drag(View frame, float dx, float dy) {
        // One finger starts at (100, 100), so the move covers exactly (dx, dy).
        touch(frame, MotionEvent.ACTION_DOWN, 100, 100);
        touch(frame, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy);
        touch(frame, MotionEvent.ACTION_UP, 100 + dx, 100 + dy);
    }

    private void assertToggleColors(Activity editor, int bgColor, int fgColor) {
        // The toggles' background colours show which layer is chosen; the checks in the tests that
        // follow show colorPrimary1 on the chosen one.
        assertEquals(app.getResources().getColor(bgColor), ((ColorDrawable) view(editor, R.id.iv_bg).getBackground()).getColor());
        assertEquals(app.getResources().getColor(fgColor), ((ColorDrawable) view(editor, R.id.iv_fg).getBackground()).getColor());
    }

    @Test
    public void opensWithTheCutOutCenterFittedAndOnlyThePrompt() throws Exception {
        ImageBackgroundActivity editor = launchWithCutOut();
        ImageView fg = view(editor, R.id.iv_main_image1);

        // An intrinsic size equal to the PNG's size shows the file was decoded without scaling.
        assertEquals(200, fg.getDrawable().getIntrinsicWidth());
        assertEquals(400, fg.getDrawable().getIntrinsicHeight());
        assertMatrix(fit(fg, Matrix.ScaleToFit.CENTER), fg);
        // Right after launch only the set-background prompt is visible.
        assertPanels(editor, View.VISIBLE, View.GONE, View.GONE, View.GONE);
    }

    @Test
    public void aMissingCutOutLeavesTheForegroundEmpty() throws Exception {
        // No cut-out is written, so the editor starts with nothing to read.
        ImageBackgroundActivity editor = launch().get();
        idle();

        assertNull(((ImageView) view(editor, R.id.iv_main_image1)).getDrawable());
        assertFalse(editor.isFinishing());

        // Dragging the background before one is set does not crash.
        click(editor, R.id.tv_set_bg);
        // Close shows the move panel, and iv_bg then picks the background layer, which still has
        // no drawable while it is dragged.
        click(editor, R.id.ll_common_close);
        click(editor, R.id.iv_bg);
        drag(view(editor, R.id.fl_images), 30, -10);
        assertFalse(editor.isFinishing());
    }

    @Test
    public void thePromptOpensTheStripOfAllBackgrounds() throws Exception {
        ImageBackgroundActivity editor = launchWithCutOut();

        click(editor, R.id.tv_set_bg);

        assertPanels(editor, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE);
        RecyclerView strip = view(editor, R.id.rv_suits);
        // Position 0 is the close icon checked below and position 21 is the gallery item used in a
        // later test.
        assertEquals(22, strip.getAdapter().getItemCount());
        ImageView first = (ImageView) strip.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(R.drawable.ic_image_close_button, shadowOf(first.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aStockBackgroundFillsTheBackgroundAndItemZeroClearsIt() throws Exception {
        ImageBackgroundActivity editor = launchWithCutOut();
        ImageView bg = view(editor, R.id.iv_main_image);
        click(editor, R.id.tv_set_bg);

        // Position 3 gives drawable c.
        pickStrip(editor, 3);

        Bitmap c = BitmapFactory.decodeResource(app.getResources(), R.drawable.c);
        assertTrue(((BitmapDrawable) bg.getDrawable()).getBitmap().sameAs(c));
        // Stock backgrounds are FILL-fitted and stretch over the whole view, while the cut-out and
        // picked images are CENTER-fitted.
        assertMatrix(fit(bg, Matrix.ScaleToFit.FILL), bg);

        pickStrip(editor, 0);

        // Item 0 replaces the background with a transparent ColorDrawable.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) bg.getDrawable()).getColor());
    }

    @Test
    public void closeShowsTheMovePanelAndChangeReopensTheStrip() throws Exception {
        ImageBackgroundActivity editor = launchWithCutOut();
        click(editor, R.id.tv_set_bg);

        click(editor, R.id.ll_common_close);

        // Close hides both the strip and its close button and shows the move panel.
        assertPanels(editor, View.GONE, View.GONE, View.GONE, View.VISIBLE);

        click(editor, R.id.iv_fg);
        click(editor, R.id.iv_change_bg);

        assertPanels(editor, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE);
        // Reopening the strip resets both toggles to colorPrimary, so no layer stays highlighted.
        assertToggleColors(editor, R.color.colorPrimary, R.color.colorPrimary);
    }

    @Test
    public void theChosenLayerIsHighlightedAndAloneFollowsADrag() throws Exception {
        ImageBackgroundActivity editor = launchWithCutOut();
        ImageView bg = view(editor, R.id.iv_main_image);
        ImageView fg = view(editor, R.id.iv_main_image1);
        View frame = view(editor, R.id.fl_images);
        // A copy, so that later changes to the view's matrix do not change the snapshot.
        Matrix fgFit = new Matrix(fg.getImageMatrix());
        click(editor, R.id.tv_set_bg);
        pickStrip(editor, 3);
        click(editor, R.id.ll_common_close);

        click(editor, R.id.iv_bg);
        assertToggleColors(editor, R.color.colorPrimary1, R.color.colorPrimary);
        Matrix bgStart = new Matrix(bg.getImageMatrix());
        // With the background chosen, a drag of (30, -10) moves only the background; the cut-out
        // keeps its first fit.
        drag(frame, 30, -10);

        bgStart.postTranslate(30, -10);
        assertMatrix(bgStart, bg);
        assertMatrix(fgFit, fg);

        click(editor, R.id.iv_fg);
        assertToggleColors(editor, R.color.colorPrimary, R.color.colorPrimary1);
        // After switching to the cut-out, the background keeps the matrix its own drag gave it.
        drag(frame, -20, 50);

        assertMatrix(bgStart, bg);
        fgFit.postTranslate(-20, 50);
        assertMatrix(fgFit, fg);
    }

    @Test
    public void twoFingersScaleAndRotateTheLayerAndCloseFingersOnlyDrag() throws Exception {
        ImageBackgroundActivity editor = launchWithCutOut();
        ImageView fg = view(editor, R.id.iv_main_image1);
        View frame = view(editor, R.id.fl_images);
        Matrix expected = new Matrix(fg.getImageMatrix());

        touch(frame, MotionEvent.ACTION_DOWN, 100, 100);
        touch(frame, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        // Spread from 100 to 200 px apart while the finger line turns by 90 degrees.
        touch(frame, MotionEvent.ACTION_MOVE, 150, 200, 150, 0);
        touch(frame, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 200, 150, 0);

        // The fingers go from 100 px apart to 200 px apart, so the scale is 200 / 100 = 2 about
        // the first midpoint ((100 + 200) / 2, 100) = (150, 100).
        expected.postScale(2, 2, 150, 100);
        // The finger line turns from 0 degrees to -90 degrees, written as 90 - 180. The rotation
        // pivots on the view's centre, found with integer division, not on the fingers' midpoint.
        expected.postRotate(90 - 180, fg.getMeasuredWidth() / 2, fg.getMeasuredHeight() / 2);
        assertMatrix(expected, fg);

        // Fingers within the touch slop of each other drag from the second down.
        touch(frame, MotionEvent.ACTION_DOWN, 100, 100);
        touch(frame, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 102, 101);
        touch(frame, MotionEvent.ACTION_MOVE, 110, 105, 112, 106);

        // Both pointers move by (10, 5), and only that translation is expected, with no scale or
        // rotation.
        expected.postTranslate(10, 5);
        assertMatrix(expected, fg);
    }

    @Test
    public void saveWritesTheFrameCountsItAndOpensTheSavedImage() throws Exception {
        ImageBackgroundActivity editor = launchWithCutOut();
        View frame = view(editor, R.id.fl_images);
        click(editor, R.id.tv_set_bg);
        pickStrip(editor, 3);

        click(editor, R.id.iv_save);

        Bitmap saved = BitmapFactory.decodeFile(ImageSaver.lastSavedPath);
        // The saved image has the frame's size, so it is a render of the frame and not a copy of
        // either source bitmap.
        assertEquals(frame.getWidth(), saved.getWidth());
        assertEquals(frame.getHeight(), saved.getHeight());
        // The centre pixel comes from the red cut-out on top. Pixel (1, 1) comes from c, which
        // FILL stretches corner to corner over the frame.
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        int stockC = BitmapFactory.decodeResource(app.getResources(), R.drawable.c).getPixel(0, 0);
        assertEquals(stockC, saved.getPixel(1, 1));
        assertEquals("Photo saved successfully", ShadowToast.getTextOfLatestToast());
        // adIndex holds the count read before the save (0), while the stored "ad_index" has
        // already gone up to 1. After the second save they are 1 and 2.
        assertEquals(0, AdCounter.adIndex);
        assertEquals(1, PrefsHelper.getInt(app, "ad_index"));
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("save"));

        String first = ImageSaver.lastSavedPath;
        click(editor, R.id.iv_save);

        // File.createTempFile picks a new name on each save, so no save overwrites an earlier one.
        assertNotEquals(first, ImageSaver.lastSavedPath);
        assertEquals(1, AdCounter.adIndex);
        assertEquals(2, PrefsHelper.getInt(app, "ad_index"));
    }

    @Test
    public void theSavedImageScreenShowsTheSaveAndBackKeepsTheBackgroundOnce() throws Exception {
        // No cut-out is needed; only the background's fate is checked here.
        ActivityController<ImageBackgroundActivity> controller = launch();
        ImageBackgroundActivity editor = controller.get();
        idle();
        ImageView bg = view(editor, R.id.iv_main_image);
        click(editor, R.id.tv_set_bg);
        pickStrip(editor, 3);
        click(editor, R.id.iv_save);
        Intent next = shadowOf(editor).getNextStartedActivity();
        // Pause and stop stand for the editor going behind the saved-image screen.
        controller.pause().stop();

        ActivityController<FullScreenImageActivity> screen =
                Robolectric.buildActivity(FullScreenImageActivity.class, next).setup();
        ViewGroup content = screen.get().findViewById(android.R.id.content);
        Bitmap shown = ((BitmapDrawable) ((ImageView) content.getChildAt(0)).getDrawable()).getBitmap();
        // The screen shows the file named by ImageSaver.lastSavedPath.
        assertTrue(shown.sameAs(BitmapFactory.decodeFile(ImageSaver.lastSavedPath)));

        // The screen's onCreate has already set skipBackgroundReload, and back only finishes it.
        screen.get().onBackPressed();
        assertTrue(screen.get().isFinishing());
        controller.restart().resume();

        // The first resume after the screen keeps drawable c.
        assertEquals(R.drawable.c, shadowOf(bg.getDrawable()).getCreatedFromResId());

        controller.pause().resume();

        // The skip holds for one resume only. The next resume reloads the background, and with no
        // picked image written it ends with no drawable.
        assertNull(bg.getDrawable());
    }

    @Test
    public void aPickedImageResultBecomesTheCenterFittedBackground() throws Exception {
        ImageBackgroundActivity editor = launchWithCutOut();
        ImageView bg = view(editor, R.id.iv_main_image);
        File picked = writePng(new File(app.getCacheDir(), "picked.png"), 40, 80, Color.GREEN);

        // Calls the editor's result handler directly with request code 123 and a file URI, without
        // going through a gallery.
        editor.onActivityResult(123, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();

        // A 40x80 intrinsic size shows the picked file was decoded unscaled, and its fit is
        // CENTER, unlike a stock background.
        assertEquals(40, bg.getDrawable().getIntrinsicWidth());
        assertEquals(80, bg.getDrawable().getIntrinsicHeight());
        assertMatrix(fit(bg, Matrix.ScaleToFit.CENTER), bg);
    }

    /** Opens the gallery from the editor's control, as the user does, and returns the gallery's pick request. */
    private GalleryActivity openGallery(ImageBackgroundActivity editor, View control) {
        // The editor finishes itself, sets galleryTarget to "bg" and starts GalleryActivity with
        // the "imagebg" extra so that the gallery reopens the editor.
        control.performClick();
        idle();
        assertTrue(editor.isFinishing());
        assertEquals("bg", ImageSaver.galleryTarget);
        Intent toGallery = shadowOf(editor).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), toGallery.getComponent().getClassName());
        assertEquals("imagebg", toGallery.getStringExtra("activity"));
        // setup() runs the gallery's onCreate, which sends the image pick request.
        return Robolectric.buildActivity(GalleryActivity.class, toGallery).setup().get();
    }

    private File pickedImageFile() {
        // The file that GalleryActivity writes and that the editor reads for a picked background.
        return new File(app.getDir("imageDir", Context.MODE_PRIVATE), "profile1.png");
    }

    @Test
    public void theStripsGalleryItemBringsThePickedImageBackAsTheBackground() throws Exception {
        ImageBackgroundActivity editor = launchWithCutOut();
        click(editor, R.id.tv_set_bg);
        RecyclerView strip = view(editor, R.id.rv_suits);
        // Scrolls first so that item 21 is laid out and has a holder.
        strip.scrollToPosition(21);
        idle();
        GalleryActivity gallery = openGallery(editor, strip.findViewHolderForAdapterPosition(21).itemView);
        Intent pick = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        File picked = writePng(new File(app.getCacheDir(), "picked.png"), 40, 80, Color.GREEN);

        // receiveResult passes the result to onActivityResult with the request code of the pick.
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // A green pixel shows the picked image was re-encoded into profile1.png.
        assertEquals(Color.GREEN, BitmapFactory.decodeFile(pickedImageFile().getPath()).getPixel(0, 0));
        assertTrue(gallery.isFinishing());
        Intent toEditor = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ImageBackgroundActivity.class.getName(), toEditor.getComponent().getClassName());
        // A new editor built from the gallery's intent reads profile1.png as it starts.
        ImageBackgroundActivity again = Robolectric.buildActivity(ImageBackgroundActivity.class, toEditor).setup().get();
        idle();
        ImageView bg = view(again, R.id.iv_main_image);
        assertEquals(40, bg.getDrawable().getIntrinsicWidth());
        Matrix bgFit = fit(bg, Matrix.ScaleToFit.CENTER);
        assertMatrix(bgFit, bg);

        // A drag of the background starts from its own fit, not from the cut-out's.
        click(again, R.id.tv_set_bg);
        click(again, R.id.ll_common_close);
        click(again, R.id.iv_bg);
        drag(view(again, R.id.fl_images), 30, -10);
        // The expected start is the background's own CENTER fit.
        bgFit.postTranslate(30, -10);
        assertMatrix(bgFit, bg);
    }

    @Test
    public void aCancelledPickWritesNothingAndReturnsToTheEditor() throws Exception {
        ImageBackgroundActivity editor = launchWithCutOut();
        click(editor, R.id.tv_set_bg);
        click(editor, R.id.ll_common_close);
        GalleryActivity gallery = openGallery(editor, view(editor, R.id.iv_gallary_bg));

        shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);

        // A cancelled pick leaves no profile1.png, yet the gallery still finishes and reopens the
        // editor.
        assertFalse(pickedImageFile().exists());
        assertTrue(gallery.isFinishing());
        assertEquals(ImageBackgroundActivity.class.getName(),
                shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesTheEditorWithTheTransition() throws Exception {
        ImageBackgroundActivity editor = launchWithCutOut();

        click(editor, R.id.iv_back_bg);

        assertTrue(editor.isFinishing());
        // Finishing through iv_back_bg sets left_in as the enter and right_out as the exit
        // transition.
        assertEquals(R.anim.left_in, shadowOf(editor).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.right_out, shadowOf(editor).getPendingTransitionExitAnimationResourceId());
    }
}
