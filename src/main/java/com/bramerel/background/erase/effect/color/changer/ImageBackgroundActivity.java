/*
 * Lets the user place a foreground cut-out over a chosen background and then save the combined
 * picture. onCreate wires the views. The foreground is loaded from a temporary PNG, and onResume
 * reloads the background from app-private storage after a gallery pick. A horizontal list of
 * built-in backgrounds feeds the background view. One touch handler drags, pinches and rotates
 * whichever layer is selected, by changing that view's image matrix. The matrix fields are shared
 * state: touch gestures change the same Matrix objects that layout callbacks create. Saving
 * captures the FrameLayout that holds both layers and then opens the full-screen preview.
 */
package com.bramerel.background.erase.effect.color.changer;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.background.erase.effect.color.changer.Share.AdCounter;
import com.bramerel.background.erase.effect.color.changer.Share.ImageSaver;
import com.bramerel.background.erase.effect.color.changer.Share.PrefsHelper;
import com.bramerel.background.erase.effect.color.changer.Share.ViewAnimator;

import app.ui.adapter.BackgroundAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageBackgroundActivity extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {
    /**
     * Image matrix of the background view. Each layout-fit callback replaces it with a new Matrix,
     * which resets any earlier drag, scale or rotation of the background.
     */
    Matrix displayMatrix = new Matrix();
    private FrameLayout fl_images;
    private BackgroundAdapter adapter;
    private ImageView fg;
    private ImageView bg;
    private ImageView change_bg;
    private ImageView gallery_bg;
    private LinearLayout moveBg;
    private LinearLayout bg_items;
    private TextView txt_bg;
    private ImageView mid_iv;
    private ImageView mainIv1;
    private ViewAnimator animator;
    private LinearLayout close;
    private ImageView save;
    private ImageView back;
    private RecyclerView suits_recycler;
    private LinearLayoutManager layoutManager;

    /**
     * Matrix the current gesture edits. It is not a copy: it points to the same object as
     * mainSavedMatrix (the background) or fgMatrix (the foreground), so edits land directly on
     * that layer.
     */
    private Matrix activeMatrix = new Matrix();
    private Matrix fgMatrix = new Matrix();
    /**
     * Set to the same object as displayMatrix on every background touch, so gestures change the
     * background's live matrix.
     */
    private Matrix mainSavedMatrix = new Matrix();
    /**
     * Copy of the active matrix taken when a gesture starts. Each move rebuilds from this copy, so
     * offsets and scales do not add up from one event to the next.
     */
    private Matrix startMatrix = new Matrix();
    /**
     * Gesture state: 0 is none, 1 is a one-finger drag, 2 is a two-finger pinch and rotate.
     */
    private int touchMode = 0;
    private PointF startPoint = new PointF();
    private PointF midPoint = new PointF();
    private float oldDist = 1F;
    /**
     * Angle in degrees between the two pointers when the pinch began, used to find the rotation
     * since then.
     */
    private float startAngle = 0f, currentAngle = 0;
    /**
     * Stays null until a pinch starts, and after that it turns on rotation in ACTION_MOVE.
     */
    private float[] pointerCoords = null;
    private int PICK_IMAGE_REQUEST = 123;

    /**
     * List order matters: position 0 clears the background, the last position opens the gallery,
     * and every entry in between is used directly as a drawable.
     */
    private Integer[] bgImages = new Integer[]{
            R.drawable.ic_image_close_button,
            R.drawable.a, R.drawable.b, R.drawable.c,
            R.drawable.d, R.drawable.e, R.drawable.f,
            R.drawable.g, R.drawable.h, R.drawable.i,
            R.drawable.j, R.drawable.k, R.drawable.l,
            R.drawable.m, R.drawable.n, R.drawable.o,
            R.drawable.p, R.drawable.q, R.drawable.r,
            R.drawable.s, R.drawable.t, R.drawable.ic_gallery};

    /**
     * Distance between the first two pointers. For example, pointers at (0,0) and (30,40) give 50.
     * The caller must make sure two pointers are present.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void setupAdapter() {
        // Copied into a mutable list so the click handler can read the size and the entries by
        // position.
        final List<Integer> suits = new ArrayList<>(Arrays.asList(bgImages));
        adapter = new BackgroundAdapter(this, suits);
        suits_recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BackgroundAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {

                // Added before the image changes, so it fits the new drawable on the next layout.
                // FILL stretches it to the view's size; for example, a 200x100 drawable in a
                // 400x400 view is scaled by 2 across and 4 down.
                mid_iv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // removeOnGlobalLayoutListener exists from API 16; older versions need the
                        // deprecated name. Either way, removing the listener makes it run only
                        // once.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            mid_iv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            mid_iv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        if (mid_iv != null) {
                            final float bW = mid_iv.getDrawable().getIntrinsicWidth();
                            final float bH = mid_iv.getDrawable().getIntrinsicHeight();
                            RectF b = new RectF(0, 0, bW, bH);
                            final float vW = mid_iv.getWidth();
                            final float vH = mid_iv.getHeight();
                            RectF v = new RectF(0, 0, vW, vH);
                            // A new matrix object, so a touch gesture on the old one does not
                            // carry over to the new background.
                            displayMatrix = new Matrix();
                            displayMatrix.setRectToRect(b, v, Matrix.ScaleToFit.FILL);
                            mid_iv.setImageMatrix(displayMatrix);
                            mid_iv.invalidate();
                        }
                    }
                });
                if (pos == 0) {
                    // Transparent resource, which shows no background behind the foreground.
                    mid_iv.setImageResource(android.R.color.transparent);

                } else if (pos == suits.size() - 1) {
                    // The gallery flow comes back through onResume, which sees galleryTarget "bg"
                    // and loads the picked image from private storage.
                    Intent intent = new Intent(ImageBackgroundActivity.this, GalleryActivity.class);
                    intent.putExtra("activity", "imagebg");
                    ImageSaver.galleryTarget = "bg";
                    finish();
                    startActivity(intent);

                } else {
                    mid_iv.setImageResource(suits.get(pos));
                }

            }
        });

    }


    private void setupClicks() {
        txt_bg.setOnClickListener(this);
        close.setOnClickListener(this);
        change_bg.setOnClickListener(this);
        bg.setOnClickListener(this);
        fg.setOnClickListener(this);
        save.setOnClickListener(this);
        back.setOnClickListener(this);
        gallery_bg.setOnClickListener(this);
    }

    /**
     * Finds the views, makes the list horizontal and sets up both image layers for touch. It then
     * loads the foreground bitmap from the temporary folder. If the file is missing or cannot be
     * read, the exception is only printed and the foreground stays empty.
     */
    private void initViews() {
        mid_iv = findViewById(R.id.iv_main_image);
        suits_recycler = findViewById(R.id.rv_suits);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        close = findViewById(R.id.ll_common_close);
        fl_images = findViewById(R.id.fl_images);
        save = findViewById(R.id.iv_save);
        fg = findViewById(R.id.iv_fg);
        bg = findViewById(R.id.iv_bg);
        gallery_bg = findViewById(R.id.iv_gallary_bg);
        change_bg = findViewById(R.id.iv_change_bg);
        moveBg = findViewById(R.id.ll_move_bg);
        suits_recycler.setLayoutManager(layoutManager);
        bg_items = findViewById(R.id.ll_bg_items);
        mainIv1 = findViewById(R.id.iv_main_image1);
        back = findViewById(R.id.iv_back_bg);
        txt_bg = findViewById(R.id.tv_set_bg);
        // Both layers start with the touch listener, until the bg or fg buttons give it to one of
        // them.
        mid_iv.setOnTouchListener(this);
        mainIv1.setOnTouchListener(this);
        File direct = new File(ImageSaver.rootPath + "/.tempImage");
        File file = new File(direct, "profile.png");
        try {
            FileInputStream fis = new FileInputStream(file);
            Bitmap b = BitmapFactory.decodeStream(fis);
            fis.close();
            // Fits the foreground with CENTER, which keeps its aspect ratio. For example, a
            // 200x100 bitmap in a 400x400 view is scaled by min(2,4)=2 to 400x200 and moved down
            // by 100.
            mainIv1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mainIv1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mainIv1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }

                    final float bW = mainIv1.getDrawable().getIntrinsicWidth();
                    final float bH = mainIv1.getDrawable().getIntrinsicHeight();
                    RectF b = new RectF(0, 0, bW, bH);
                    final float vW = mainIv1.getWidth();
                    final float vH = mainIv1.getHeight();
                    RectF v = new RectF(0, 0, vW, vH);
                    fgMatrix = new Matrix();
                    // A new fgMatrix object, which the touch handler later edits in place.
                    fgMatrix.setRectToRect(b, v, Matrix.ScaleToFit.CENTER);
                    mainIv1.setImageMatrix(fgMatrix);
                    mainIv1.invalidate();
                }
            });
            mainIv1.invalidate();
            // Set after the listener is added, so that on the first layout getDrawable returns
            // this bitmap.
            mainIv1.setImageBitmap(b);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        animator = new ViewAnimator(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Acts only on a successful result with data for request code 123. Any failure is
            // caught and printed, and the current background is kept.
            if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null) {
                Uri filePath = data.getData();
                mid_iv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            mid_iv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            mid_iv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        if (mid_iv != null) {
                            final float bW = mid_iv.getDrawable().getIntrinsicWidth();
                            final float bH = mid_iv.getDrawable().getIntrinsicHeight();
                            RectF b = new RectF(0, 0, bW, bH);
                            final float vW = mid_iv.getWidth();
                            final float vH = mid_iv.getHeight();
                            RectF v = new RectF(0, 0, vW, vH);
                            displayMatrix = new Matrix();
                            // Unlike the built-in backgrounds, a picked image is fitted with
                            // CENTER, so its aspect ratio is kept.
                            displayMatrix.setRectToRect(b, v, Matrix.ScaleToFit.CENTER);
                            mid_iv.setImageMatrix(displayMatrix);
                            mid_iv.invalidate();
                        }

                    }
                });
                mid_iv.setImageURI(filePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The transition is set before finish, so the close plays the left_in and right_out
        // animations.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
        finish();
    }

    @Override
    public void onClick(View view) {

        // Each button is found by comparing object identity with the stored view fields.
        if (view == txt_bg) {
            txt_bg.setVisibility(View.GONE);
            bg_items.setVisibility(View.VISIBLE);
            animator.animateShow(bg_items);
            close.setVisibility(View.VISIBLE);
            animator.animateShow(close);
        } else if (view == close) {
            close.setVisibility(View.GONE);
            animator.animateHide(close);
            bg_items.setVisibility(View.GONE);
            animator.animateHide(bg_items);
            moveBg.setVisibility(View.VISIBLE);
            animator.animateShow(moveBg);
        } else if (view == change_bg) {
            // Both layer buttons go back to the normal color, and the picker opens again.
            bg.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            fg.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            moveBg.setVisibility(View.GONE);
            animator.animateHide(moveBg);
            bg_items.setVisibility(View.VISIBLE);
            animator.animateShow(bg_items);
            close.setVisibility(View.VISIBLE);
            animator.animateShow(close);
        } else if (view == bg) {
            // Selects the background layer: only mid_iv gets touches, and its button is
            // highlighted.
            bg.setBackgroundColor(getResources().getColor(R.color.colorPrimary1));
            fg.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mainIv1.setOnTouchListener(null);
            mid_iv.setOnTouchListener(this);
        } else if (view == fg) {
            bg.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            // Selects the foreground layer: only mainIv1 gets touches.
            fg.setBackgroundColor(getResources().getColor(R.color.colorPrimary1));
            mainIv1.setOnTouchListener(this);
            mid_iv.setOnTouchListener(null);
        } else if (view == save) {
            fl_images.invalidate();
            // The drawing cache of the FrameLayout holds both layers as they are drawn, with their
            // current matrices, so the saved image matches the screen.
            fl_images.setDrawingCacheEnabled(true);
            fl_images.buildDrawingCache();
            Bitmap bitmap = fl_images.getDrawingCache();
            ImageSaver.saveBitmap(this, bitmap);
            Toast.makeText(this, "Photo saved successfully", Toast.LENGTH_LONG).show();
            /* Ad Layout*/
            int index = 0;
            try {
                // If reading the stored counter throws, index stays 0.
                index = PrefsHelper.getInt(getApplicationContext(), "ad_index");

            } catch (Exception e) {
            }
            try {
                Log.e("index", "index" + index);
                AdCounter.adIndex = index;
                // The stored counter goes up by one on every save. The value read before the
                // increase goes to AdCounter.
                PrefsHelper.setInt(getApplicationContext(), "ad_index", index + 1);
                Intent i = new Intent(ImageBackgroundActivity.this, FullScreenImageActivity.class);
                i.putExtra("save", "");
                startActivity(i);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view == back) {
            onBackPressed();
        } else if (view == gallery_bg) {
            // Same effect as choosing the last list entry: the activity closes and opens the
            // gallery, and galleryTarget "bg" tells onResume to load the result.
            bg.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            fg.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            Intent intent = new Intent(ImageBackgroundActivity.this, GalleryActivity.class);
            intent.putExtra("activity", "imagebg");
            finish();
            ImageSaver.galleryTarget = "bg";
            startActivity(intent);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_background);
        // Order matters: setupClicks and setupAdapter use views that initViews finds.
        initViews();
        setupClicks();
        setupAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume resets the panels to their starting state, with only the "set background"
        // prompt showing.
        txt_bg.setVisibility(View.VISIBLE);
        bg_items.setVisibility(View.GONE);
        close.setVisibility(View.GONE);
        moveBg.setVisibility(View.GONE);

        if (!EraserApplication.getInstance().isLoaded()) {
            EraserApplication.getInstance().load();
        }
        // A one-time flag: when set, it is cleared and the background is left as it is. This
        // resume does no reload.
        if (ImageSaver.skipBackgroundReload) {
            ImageSaver.skipBackgroundReload = false;
        } else {
            // Reloads the picked background from the app-private "imageDir" directory. If the file
            // cannot be opened or read, the exception is printed and the view keeps its current
            // image.
            if (ImageSaver.galleryTarget.equals("bg")) {
                ContextWrapper cw = new ContextWrapper(getApplicationContext());
                File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);

                File mypath = new File(directory, "profile1.png");
                try {
                    FileInputStream fis = new FileInputStream(mypath);
                    Bitmap b = BitmapFactory.decodeStream(fis);
                    fis.close();
                    mid_iv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                mid_iv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            } else {
                                mid_iv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }

                            if (mid_iv != null) {
                                final float bW = mid_iv.getDrawable().getIntrinsicWidth();
                                final float bH = mid_iv.getDrawable().getIntrinsicHeight();
                                RectF b = new RectF(0, 0, bW, bH);
                                final float vW = mid_iv.getWidth();
                                final float vH = mid_iv.getHeight();
                                RectF v = new RectF(0, 0, vW, vH);
                                displayMatrix = new Matrix();
                                displayMatrix.setRectToRect(b, v, Matrix.ScaleToFit.CENTER);
                                mid_iv.setImageMatrix(displayMatrix);
                                mid_iv.invalidate();
                            }
                        }
                    });
                    // Set after the listener is added, so the fit runs on the new bitmap during
                    // the next layout.
                    mid_iv.setImageBitmap(b);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

            } else {
                // Resource 0 leaves the background view with no drawable.
                mid_iv.setImageResource(0);
                mid_iv.invalidate();

            }

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Runs for whichever layer has the listener. Every event is consumed, so the view keeps
     * getting the move and up events of the gesture.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView imageView = (ImageView) v;
        if (imageView == mid_iv) {
            // The background's live matrix is applied to the view and also stored as
            // mainSavedMatrix, so both fields point to the same object.
            imageView.setImageMatrix(displayMatrix);
            mainSavedMatrix = displayMatrix;

        }
        int touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        logEvent(event);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN://first finger down only
                if (imageView == mid_iv) {
                    // A new drag starts: the current matrix is copied, and the finger position
                    // becomes the starting point.
                    startMatrix.set(mainSavedMatrix);
                    activeMatrix = mainSavedMatrix;
                } else if (imageView == mainIv1) {
                    activeMatrix = fgMatrix;
                    startMatrix.set(activeMatrix);
                }
                startPoint.set(event.getX(), event.getY());
                Log.e("TAG", "mode=DRAG");
                touchMode = 1;
                break;

            // No break, so this falls into ACTION_POINTER_UP. Both end the gesture. After one
            // finger of a pinch lifts, the finger still down does nothing until a new ACTION_DOWN.
            case MotionEvent.ACTION_UP: //first finger lifted

            case MotionEvent.ACTION_POINTER_UP: //second finger lifted
                touchMode = 0;
                Log.e("TAG", "mode=NONE");
                break;

            case MotionEvent.ACTION_POINTER_DOWN: //first and second finger down

                if (imageView == mid_iv) {
                    activeMatrix = mainSavedMatrix;
                } else if (imageView == mainIv1) {
                    activeMatrix = fgMatrix;
                }

                // Distance between the first two pointers. pointerDistance returns 0 if fewer than
                // two pointers are present.
                float fingerSpacing = pointerDistance(event, 0, 1);
                // pointers farther apart than the touch slop: pinch/rotate, otherwise drag
                if (Math.abs(fingerSpacing) > touchSlop) {
                    Log.e("TAG", "opposite direction");
                    oldDist = spacing(event);
                    // Pinch mode starts only when the pointers are more than 10px apart. This
                    // keeps the later division by oldDist away from tiny values.
                    if (oldDist > 10f) {
                        startMatrix.set(activeMatrix);
                        midPoint(midPoint, event);
                        touchMode = 2;
                    }
                    // Setting this array is what turns on rotation in ACTION_MOVE. It is set even
                    // when the 10px check above fails.
                    pointerCoords = new float[4];
                    pointerCoords[0] = event.getX(0);
                    pointerCoords[1] = event.getX(1);
                    pointerCoords[2] = event.getY(0);
                    pointerCoords[3] = event.getY(1);

                    startAngle = rotation(event);
                } else {
                    Log.e("TAG", "same direction");
                    // Pointers too close together to pinch: the drag starts again from where the
                    // new pointer came down.
                    touchMode = 1;
                    startMatrix.set(activeMatrix);
                    startPoint.set(event.getX(), event.getY());
                }
                break;

            case MotionEvent.ACTION_MOVE://first and/or second finger move

                if (imageView == mid_iv) {


                    activeMatrix = mainSavedMatrix;
                } else if (imageView == mainIv1) {
                    activeMatrix = fgMatrix;
                }

                if (touchMode == 1) {

                    activeMatrix.set(startMatrix);
                    // The offset is measured from where the drag started and applied to the copy.
                    // For example, a start at (100,100) and a move to (130,90) shifts the image by
                    // (30,-10).
                    activeMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (touchMode == 2 && event.getPointerCount() == 2) {
                    float distance = spacing(event);
                    activeMatrix.set(startMatrix);
                    if (distance > 10) {
                        // Ratio to the starting pointer distance. For example, 100 at the start
                        // and 150 now gives 1.5, applied around the starting midpoint.
                        float scale = distance / oldDist;
                        activeMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                    if (pointerCoords != null) {
                        currentAngle = rotation(event);
                        // Angles are in degrees. For example, a start at 45 and a current value of
                        // 90 rotates by 45 around the view's center.
                        float angleDiff = currentAngle - startAngle;
                        activeMatrix.postRotate(angleDiff, (imageView.getMeasuredWidth() / 2), (imageView.getMeasuredHeight() / 2));
                    }
                }
                break;
        }
        // Applies the changed matrix, so the view shows the change from this event.
        if (imageView == mid_iv) {
            imageView.setImageMatrix(mainSavedMatrix);
        } else if (imageView == mainIv1) {
            imageView.setImageMatrix(fgMatrix);
        }
        return true;
    }

    /**
     * Angle of the line from the second pointer to the first, from atan2. For example, pointer 0
     * at (100,100) and pointer 1 at (0,0) give 45 degrees.
     */
    private float rotation(MotionEvent event) {
        double delta_x = event.getX(0) - event.getX(1);
        double delta_y = event.getY(0) - event.getY(1);
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Returns 0 instead of reading a second pointer that is not there.
     */
    public float pointerDistance(MotionEvent ev, int index0, int index1) {
        if (ev.getPointerCount() < 2) return 0f;

        float delta_x = ev.getX(index0) - ev.getX(index1);
        float delta_y = ev.getY(index0) - ev.getY(index1);
        return (float) Math.sqrt(delta_x * delta_x + delta_y * delta_y);
    }

    /**
     * Writes the midpoint into the given point without creating a new object. For example, (0,0)
     * and (100,200) give (50,100).
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Logs each touch event as the action name followed by each pointer's index, id and
     * whole-number position. The number after the action name is the pointer index taken from the
     * action's high bits.
     */
    private void logEvent(MotionEvent event) {
        String[] names = {"DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE",
                "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?"};
        StringBuilder sb = new StringBuilder();
        int action = event.getAction();
        int actionCode = action & MotionEvent.ACTION_MASK;
        sb.append("event ACTION_").append(names[actionCode]);
        if (actionCode == MotionEvent.ACTION_POINTER_DOWN
                || actionCode == MotionEvent.ACTION_POINTER_UP) {
            sb.append("(pid ").append(
                    action >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
            sb.append(")");
        }
        sb.append("[");
        for (int i = 0; i < event.getPointerCount(); i++) {
            sb.append("#").append(i);
            sb.append("(pid ").append(event.getPointerId(i));
            sb.append(")=").append((int) event.getX(i));
            sb.append(",").append((int) event.getY(i));
            if (i + 1 < event.getPointerCount())
                sb.append(";");
        }
        sb.append("]");
        Log.e("TAG", sb.toString());
    }

}
