/*
 * Shows the full details of one festival as a single block of text that can be resized with two
 * fingers. onCreate may first ask DatabaseHelper to load a festival, using the two search terms in
 * searchfestival.s, when searchfestival.festsearch is true. The finally block then reads
 * DatabaseHelper's static detail fields and joins the non-empty ones, each with a fixed label,
 * into the poojasamagri view. A touch listener on that view measures the spacing between two
 * fingers and maps it to a text size. The bitmap and matrix helpers below share the zoom fields
 * with that listener.
 */
package com.dravovex.newjanamkundali1;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class festivals extends Activity {

    DatabaseHelper dbhelper;
    TextView poojasamagri;
    TextView festnm, poojatime, gods, dt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.festivals);
        // The helper opens the "panchang1" database. getfestivaldets fills DatabaseHelper's static
        // fields, and the finally block reads them.
        dbhelper = new DatabaseHelper(this, "panchang1");

        // This typeface from the assets folder renders the whole assembled detail text, labels
        // included.
        Typeface lys = Typeface
                .createFromAsset(getAssets(), "K010.TTF");

        poojasamagri = (TextView) findViewById(R.id.poojasamagri);
        poojasamagri.setTypeface(lys);
        System.out.println("searchfestival.festsearch=" + searchfestival.festsearch);

        try {
            // The lookup runs only when the search screen has set festsearch. Otherwise the static
            // fields keep whatever values they already hold.
            if (searchfestival.festsearch == true) {
                System.out.println("s[0]= " + searchfestival.s[0] + "  s[1]="
                        + searchfestival.s[1]);
                // Both terms are trimmed before the query. s needs at least two non-null entries,
                // or the exception lands in the catch below.
                dbhelper.getfestivaldets(searchfestival.s[0].trim(),
                        searchfestival.s[1].trim());
            }
        }
        catch (Exception ex) {
            // A failed lookup is shown in a dialog. The finally block still builds and shows text
            // from the current static values.
            CatchError(ex);
        }
        finally {

            festnm = (TextView) findViewById(R.id.festnm);
            gods = (TextView) findViewById(R.id.gods);
            poojatime = (TextView) findViewById(R.id.poojatime);
            poojasamagri = (TextView) findViewById(R.id.poojasamagri);
            String mystr = "";

            dt = (TextView) findViewById(R.id.dt);

            // A section is added only when its field is non-empty, as label, value and newline.
            // For example, festnm "X" with an empty dttithi gives the label, "X" and a newline,
            // followed directly by the gods section. A null field throws NullPointerException
            // here, and nothing in this method catches it.
            if (DatabaseHelper.festnm.equals("") == false)
                mystr = mystr + "R;kSgkj%  " + DatabaseHelper.festnm + "\n";
            else
                mystr = "" + mystr;

            if (DatabaseHelper.dttithi.equals("") == false)
                mystr = mystr + "frfFk% " + DatabaseHelper.dttithi + "\n";
            else
                mystr = "" + mystr;

            if (DatabaseHelper.gods.equals("") == false)
                mystr = mystr + "nsoh ;k nsork% " + DatabaseHelper.gods + "\n";
            else
                mystr = "" + mystr;

            if (DatabaseHelper.poojatime.equals("") == false)
                mystr = mystr + "iwtu le;% " + DatabaseHelper.poojatime + "\n";
            else
                mystr = "" + mystr;

            if (DatabaseHelper.poojasamagri.equals("") == false)
                mystr = mystr + "iwtu lkexzh% " + DatabaseHelper.poojasamagri + "\n";
            else
                mystr = "" + mystr;

            // Two blank lines are added whether or not the next section is present. This keeps the
            // longer sections apart from the short fields above.
            mystr = mystr + "\n\n";

            if (DatabaseHelper.poojavidhi.equals("") == false)
                mystr = mystr + "iwtu fof/k% " + DatabaseHelper.poojavidhi + "\n";
            else
                mystr = "" + mystr;

            mystr = mystr + "\n\n";
            if (DatabaseHelper.mantras.equals("") == false)
                mystr = mystr + "ea=% " + DatabaseHelper.mantras + "\n";
            else
                mystr = "" + mystr;

            mystr = mystr + "\n\n";

            if (DatabaseHelper.legend.equals("") == false)
                mystr = mystr + "dFkk% " + DatabaseHelper.legend + "\n";
            else

                mystr = "" + mystr;

            mystr = mystr + "\n\n";
            if (DatabaseHelper.remark.equals("") == false)
                mystr = mystr + "fVi..kh% " + DatabaseHelper.remark + "\n";
            else
                mystr = "" + mystr;

            mystr = mystr + "\n\n";
            // Every section goes into this one view, so the pinch listener resizes all of it
            // together.
            poojasamagri.setText(mystr);

            poojasamagri.setOnTouchListener(MyOnTouchListener);
        }
    }

    /**
     * The current text size in scaled pixels, starting at 14. Because it is static, it keeps its
     * last value across instances of this screen.
     */
    public static int fsize = 14;

    /**
     * These modes are used by zoom() and by the pointer-down branch of the listener. touchstate
     * uses the separate IDLE, TOUCH and PINCH constants, which have the same numeric values.
     */
    static final int NONE = 0, DRAG = 1, ZOOM = 2;
    public static ImageView iv;
    Bitmap bitmap;
    public static Bitmap testB;
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    int bmpwidth;
    int bmpheight, touchstate;

    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 5f;

    /**
     * Scales the bitmap by distcurrent/dist0, with a lower limit of 0.1. For example, dist0 100
     * and distcurrent 250 give 2.5, so a 200x100 bitmap becomes 500x250. Both bitmap and iv must
     * be set first, and scaling is done without filtering.
     */
    private void drawMatrix() {

        float curScale = distcurrent / dist0;

        if (curScale < 0.1) {
            curScale = 0.1f;
        }

        int newHeight = (int) (bmpheight * curScale);
        int newWidth = (int) (bmpwidth * curScale);

        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth,
                newHeight, false);
        iv.setImageBitmap(resizedBitmap);

    }

    /**
     * Forces the view into an 80x100 layout and draws it into a new bitmap of that size. Anything
     * outside that area is clipped.
     */
    public static Bitmap loadBitmapFromView(View v) {

        Bitmap b = Bitmap.createBitmap(80, 100, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(0, 0, 80, 100);
        v.draw(c);
        return b;
    }

    // We can be in one of these 3 states
    final int IDLE = 0;
    final int TOUCH = 1;
    final int PINCH = 2;
    /**
     * mode holds the NONE, DRAG and ZOOM values. The listener tracks its own state separately in
     * touchstate.
     */
    int mode = IDLE;

    PointF start = new PointF();
    PointF mid = new PointF();
    float oldDist = 1f;
    /**
     * dist0 is the finger spacing when the second finger lands, and distcurrent is the spacing at
     * the latest move.
     */
    float dist0, distcurrent;
    float distx, disty;

    View.OnTouchListener MyOnTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // dist0 is reset to 1 at the start of every event. In the move branch, curScale
            // therefore equals the raw finger spacing in pixels.
            dist0 = 1;
            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:
                    System.out.println("I m in actiondown");
                    touchstate = TOUCH;
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    System.out.println("I m in actiondown");
                    touchstate = TOUCH;
                    break;

                case MotionEvent.ACTION_UP:
                    System.out.println("Action up");
                    touchstate = IDLE;
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    touchstate = PINCH;
                    float prevSc = distcurrent / dist0;
                    System.out.println("I m in action pointer down");
                    // Spacing between pointers 0 and 1. Above 5 px, the matrix is saved and the
                    // midpoint is recorded for zoom().
                    distx = event.getX(0) - event.getX(1);
                    disty = event.getY(0) - event.getY(1);
                    dist0 = FloatMath.sqrt(distx * distx + disty * disty);

                    if (dist0 > 5f) {
                        savedMatrix.set(matrix);
                        midPoint(mid, event);
                        mode = ZOOM;
                    }
                    System.out.println("distx=" + distx + " disty=" + disty
                            + " distcurrent=" + distcurrent);
                    break;

                case MotionEvent.ACTION_MOVE:
                    System.out.println("I m in actionmove and touchstate="
                            + touchstate);

                    // The size changes only while touchstate is PINCH. A second finger landing
                    // sets it, and lifting a finger returns it to TOUCH.
                    if (touchstate == PINCH) {
                        System.out.println("in pinch state");
                        distx = event.getX(0) - event.getX(1);
                        disty = event.getY(0) - event.getY(1);
                        distcurrent = FloatMath.sqrt(distx * distx + disty
                                * disty);

                        System.out.println("distx=" + distx + " disty=" + disty
                                + " distcurrent=" + distcurrent + " dist0="
                                + dist0);

                        float curScale = distcurrent / dist0;
                        System.out.println("now curscale is:" + curScale);

                        // The finger spacing in pixels picks the text size. Up to 200 gives 14,
                        // and above 700 gives 30. For example, fingers 350 px apart fall in the
                        // 300–400 band and give 18.
                        if (curScale <= 200)
                            fsize = 14;
                        if (curScale > 200 && curScale <= 300)
                            fsize = 16;
                        if (curScale > 300 && curScale <= 400)
                            fsize = 18;
                        if (curScale > 400 && curScale <= 500)
                            fsize = 20;
                        if (curScale > 500 && curScale <= 600)
                            fsize = 24;
                        if (curScale > 600 && curScale <= 700)
                            fsize = 28;
                        if (curScale > 700)
                            fsize = 30;

                        poojasamagri.setTextSize(fsize);

                    }
                    break;

            }

            // Returning true consumes the event, so later move and up events keep arriving at this
            // listener.
            return true; // indicate event was handled
        }
    };

    /**
     * Determine the space between the first two fingers
     */
    private float spacing(MotionEvent event) {
        // Euclidean distance between the first two pointers; for example, (0,0) and (30,40) give
        // 50. The event must hold at least two pointers.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return FloatMath.sqrt(x * x + y * y);
    }

    /**
     * Calculate the mid point of the first two fingers
     */
    private void midPoint(PointF point, MotionEvent event) {
        // Averages the first two pointers' coordinates and writes the result into the given point
        // instead of allocating a new one.
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Drag and pinch for an ImageView using its image matrix. Each move rebuilds the matrix from
     * savedMatrix plus the gesture's total translation or scale, so changes do not pile up from
     * event to event. For example, a spacing that grows from 100 to 150 scales by 1.5 about the
     * midpoint. v must be an ImageView, or the cast throws.
     */
    private void zoom(View v, MotionEvent event) {
        ImageView view = (ImageView) v;

        view.setScaleType(ImageView.ScaleType.MATRIX);

        // Handle touch events here...
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                if (oldDist > 5f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;

                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY()
                            - start.y);
                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    // A spacing of 5 px or less is ignored, which keeps near-touching fingers from
                    // producing extreme scale ratios.
                    if (newDist > 5f) {
                        matrix.set(savedMatrix);
                        float scale = newDist / oldDist;
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                }

                break;

        }

        view.setImageMatrix(matrix);

    }

    /**
     * Shows the exception's toString() as plain text in a dialog. The user can dismiss it, and the
     * screen stays open underneath.
     */
    void CatchError(Exception ex) {

        Dialog diag = new Dialog(this);
        diag.setTitle("Searching Festivals!");
        TextView txt = new TextView(this);
        String message = ex.toString();
        txt.setText(message);
        diag.setContentView(txt);

        diag.show();

    }
}
