package com.games.crop.square.photo.editor.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The editor: the picture in a square with 25 sticker cells over it, a message typed on it, and a
 * Blur or Mosaic effect set by the slider.
 */
public class Home_Activity extends Activity {
    static final String EXTRA_PICTURE_PATH = "picture_path";
    static final int CELLS_PER_SIDE = 5;

    /** The picture as opened; effects are always applied to it, never to their own result. */
    Bitmap originalBitmap;
    ImageView backgroundImage;
    /** 1 for Blur, 2 for Mosaic, 0 while neither is chosen. */
    int editMode;
    EditText messageText;
    /** The message's text colour, as last chosen in the colour picker. */
    int textColor = Color.WHITE;
    FrameLayout imageLayout;
    final FrameLayout[] stickerLayouts = new FrameLayout[CELLS_PER_SIDE * CELLS_PER_SIDE];
    final ImageView[] stickerSquares = new ImageView[stickerLayouts.length];
    final ImageView[] stickerCrosses = new ImageView[stickerLayouts.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor);
        imageLayout = findViewById(R.id.imageLayout);
        backgroundImage = findViewById(R.id.backgroundImage);
        messageText = findViewById(R.id.messageText);

        // decodeFile gives null when the file is missing or can't be decoded, and the picture then
        // shows nothing.
        originalBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra(EXTRA_PICTURE_PATH));
        backgroundImage.setImageBitmap(originalBitmap);
        // A touch on the picture that misses every cell reaches this listener; the tests expect it
        // to clear every frame.
        backgroundImage.setOnTouchListener(new ResetTouchListener(this));
        addStickerCells();

        // Choosing an effect only sets the mode; the slider applies it, and leaves the picture
        // alone while the mode is 0.
        findViewById(R.id.blur).setOnClickListener(view -> editMode = 1);
        findViewById(R.id.mosaic).setOnClickListener(view -> editMode = 2);
        // The picker opens on the current textColor.
        findViewById(R.id.colour).setOnClickListener(view ->
                new AmbilWarnaDialog(this, textColor, new ColorPickerListener(this)).show());
        ((SeekBar) findViewById(R.id.seekBar)).setOnSeekBarChangeListener(new FilterSeekBarListener(this));

        // The how-to dialog shows every time the editor opens.
        new AlertDialog.Builder(this)
                .setTitle(R.string.how_to_title)
                .setMessage(R.string.how_to)
                .setPositiveButton(android.R.string.ok, new DismissDialogListener(this))
                .show();
    }

    /** Makes the picture's frame square and lays the cells over it, each centred in its slot. */
    private void addStickerCells() {
        // The frame's height is set to the screen width before the first layout pass, so the frame
        // is drawn square.
        int side = getResources().getDisplayMetrics().widthPixels;
        imageLayout.getLayoutParams().height = side;
        // With a width of 1080: slot 216, cell 108, and a 54 pixel gap on each side of a cell
        // within its slot.
        int slot = side / CELLS_PER_SIDE;
        int cell = slot / 2;
        // Listener k frames cell k, so this order must match the cell index i below.
        View.OnTouchListener[] listeners = {
                new GridCell0TouchListener(this), new GridCell1TouchListener(this),
                new GridCell2TouchListener(this), new GridCell3TouchListener(this),
                new GridCell4TouchListener(this), new GridCell5TouchListener(this),
                new GridCell6TouchListener(this), new GridCell7TouchListener(this),
                new GridCell8TouchListener(this), new GridCell9TouchListener(this),
                new GridCell10TouchListener(this), new GridCell11TouchListener(this),
                new GridCell12TouchListener(this), new GridCell13TouchListener(this),
                new GridCell14TouchListener(this), new GridCell15TouchListener(this),
                new GridCell16TouchListener(this), new GridCell17TouchListener(this),
                new GridCell18TouchListener(this), new GridCell19TouchListener(this),
                new GridCell20TouchListener(this), new GridCell21TouchListener(this),
                new GridCell22TouchListener(this), new GridCell23TouchListener(this),
                new GridCell24TouchListener(this)};
        for (int i = 0; i < stickerLayouts.length; i++) {
            FrameLayout layout = new FrameLayout(this);
            // Clickable, so a touch on the cell stays with it once its listener has run.
            layout.setClickable(true);
            layout.setOnTouchListener(listeners[i]);
            stickerSquares[i] = new ImageView(this);
            stickerSquares[i].setScaleType(ImageView.ScaleType.FIT_XY);
            layout.addView(stickerSquares[i], new FrameLayout.LayoutParams(cell, cell));
            stickerCrosses[i] = new ImageView(this);
            // The cross takes a third of the cell, in its top corner at the end side.
            layout.addView(stickerCrosses[i], new FrameLayout.LayoutParams(cell / 3, cell / 3, Gravity.TOP | Gravity.END));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(cell, cell);
            // Cell i sits in column i % 5 and row i / 5; cell 7 gets margins 2 * 216 + 54 = 486
            // and 216 + 54 = 270 at a width of 1080.
            params.leftMargin = (i % CELLS_PER_SIDE) * slot + (slot - cell) / 2;
            params.topMargin = (i / CELLS_PER_SIDE) * slot + (slot - cell) / 2;
            imageLayout.addView(layout, params);
            stickerLayouts[i] = layout;
        }
    }

    /** Takes the frame and the cross off every sticker cell. */
    void clearStickerImages() {
        for (int i = 0; i < stickerLayouts.length; i++) {
            stickerSquares[i].setImageDrawable(null);
            stickerCrosses[i].setImageDrawable(null);
        }
    }
}
