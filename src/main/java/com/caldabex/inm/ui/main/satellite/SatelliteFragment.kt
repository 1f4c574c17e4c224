/*
 * Shows an animated satellite image loop with play, pause, next and previous controls. The host
 * activity must implement OnFragmentInteractionListener, which onAttach checks. onCreate asks the
 * injected presenter for one fixed zone and image type. onCreateView keeps the inflated root in
 * viewOfLayout. updateData reads that root, loads each image with Glide as a frame of the image
 * view's AnimationDrawable background, and wires the four buttons. The buttons share only that
 * drawable and each other's enabled state and tint, so updateData can only run after onCreateView.
 */
package com.caldabex.inm.ui.main.satellite

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.caldabex.inm.R
import com.caldabex.inm.managers.satellite.SatelliteApiService
import com.caldabex.inm.models.SateliteImageList
import com.caldabex.inm.ui.main.MainContract
import javax.inject.Inject

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class SatelliteFragment @Inject constructor(
) : Fragment() {

    /**
     * Callback contract the host must fulfil; onAttach throws a RuntimeException for any other
     * context.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set in onAttach and cleared in onDetach, so the fragment holds no host reference while
     * detached.
     */
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Assigned only in onCreateView; updateData throws UninitializedPropertyAccessException if it
     * runs before then.
     */
    private lateinit var viewOfLayout: View

    /**
     * Field-injected and first used in onCreate, so injection must complete before onCreate runs.
     */
    @Inject
    lateinit var presenter : MainContract.Presenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            this.listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Does nothing while detached, because listener is null then.
     */
    fun onButtonPressed(uri: Uri) {
        listener?.onFragmentInteraction(uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both params stay null; a missing key also yields null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

        // Fires before any view exists. Whatever data arrives is drawn by updateData, which needs
        // viewOfLayout from onCreateView.
        presenter.getSatelliteImages(SatelliteApiService.SatelliteZone.NORTH_AFRICA, SatelliteApiService.ImageType.SATELLITE)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_satellite, container, false).also {
            viewOfLayout= it
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    fun updateData(satelliteImageList: SateliteImageList) {
        // Each cast throws if the view is of another type. Inside the try below, the image view's
        // background must also be an AnimationDrawable.
        val background = viewOfLayout.findViewById<View>(R.id.image_view_animated_selector) as ImageView
        val playLayout = viewOfLayout.findViewById<View>(R.id.play_btn) as ImageView
        val pauseLayout = viewOfLayout.findViewById<View>(R.id.pause_btn) as ImageView
        val nextLayout = viewOfLayout.findViewById<View>(R.id.next_btn) as ImageView
        val previousLayout = viewOfLayout.findViewById<View>(R.id.back_btn) as ImageView

        // Uses the screen width for both sides, making the view a square; on a 1080-pixel-wide
        // screen it becomes 1080x1080.
        val displayMetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics);
        val height = displayMetrics.widthPixels
        background.layoutParams.height = height
        background.layoutParams.width = height

        try {
            // Requests images from last to first. An empty list skips the loop and adds no frames.
            // A null tmpfile throws a NullPointerException, which the catch turns into
            // errorNoData.
            for (i in satelliteImageList.data.size-1 downTo 0 step 1){

                Glide.with(this)
                    .asDrawable()
                    .load(satelliteImageList.data[i].tmpfile!!.trim())
                    .into(object : CustomTarget<Drawable?>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable?>?
                        ) {
                            // Runs later, when Glide finishes a load, so frames are appended in
                            // completion order. Each frame lasts 500 ms, so ten frames make a
                            // five-second cycle. Errors here fall outside the surrounding try.
                            val animationDrawable: AnimationDrawable = background.getBackground() as AnimationDrawable
                            animationDrawable.addFrame(resource, 500)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            // You can handle this if necessary
                        }
                    })
                // Blocks the calling thread 100 ms per image, roughly one second for ten images.
                Thread.sleep(100)

            }


            // FIT_XY stretches the frames to the square view, and setOneShot(false) makes playback
            // repeat.
            background.setScaleType(ImageView.ScaleType.FIT_XY)
            (background.getBackground() as AnimationDrawable).setOneShot(false)


            // Initial state: pause is tinted black and play is enabled and tinted with the primary
            // color.
            playLayout.isEnabled = false
            pauseLayout.setColorFilter(ContextCompat.getColor(context!!, R.color.black))

            playLayout.isEnabled = true
            playLayout.setColorFilter(ContextCompat.getColor(context!!, R.color.colorPrimary))
            // Starts the animation, then swaps which button is enabled and highlighted.
            playLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {


                    (background.getBackground() as AnimationDrawable).start()
                    playLayout.isEnabled = false
                    playLayout.setColorFilter(ContextCompat.getColor(context!!, R.color.black))
                    pauseLayout.isEnabled = true
                    pauseLayout.setColorFilter(ContextCompat.getColor(context!!, R.color.colorPrimary))

                }
            })
            // Mirror of play: stops the animation and re-highlights play.
            pauseLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    (background.getBackground() as AnimationDrawable).stop()
                    pauseLayout.isEnabled = false
                    pauseLayout.setColorFilter(ContextCompat.getColor(context!!, R.color.black))
                    playLayout.isEnabled = true
                    playLayout.setColorFilter(ContextCompat.getColor(context!!, R.color.colorPrimary))
                }
            })
            // Stops playback, finds the shown frame by identity and selects the next one, wrapping
            // after the last. With five frames, index 2 goes to 3 and index 4 goes to 0. If no
            // frame matches, nothing changes.
            nextLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    (background.getBackground() as AnimationDrawable).stop()
                    pauseLayout.isEnabled = false
                    pauseLayout.setColorFilter(ContextCompat.getColor(context!!, R.color.black))
                    playLayout.isEnabled = true
                    playLayout.setColorFilter(ContextCompat.getColor(context!!, R.color.colorPrimary))
                    val current: Drawable? = (background.getBackground() as AnimationDrawable).getCurrent()
                    val numberOfFrames = (background.getBackground() as AnimationDrawable).getNumberOfFrames()
                    for (i in 0 until numberOfFrames) {
                        if ((background.getBackground() as AnimationDrawable).getFrame(i) === current) {
                            if (i < (background.getBackground() as AnimationDrawable).getNumberOfFrames()) {
                                var next = 0
                                if (i < (background.getBackground() as AnimationDrawable).getNumberOfFrames() - 1) {
                                    next = i + 1
                                }
                                (background.getBackground() as AnimationDrawable).selectDrawable(next)
                                break
                            }
                        }
                    }
                }
            })
            // Stops playback and steps one frame back, wrapping from the first frame to the last.
            // With five frames, index 0 goes to 4. Nothing changes if the current frame is not
            // found.
            previousLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    (background.getBackground() as AnimationDrawable).stop()
                    pauseLayout.isEnabled = false
                    pauseLayout.setColorFilter(ContextCompat.getColor(context!!, R.color.black))
                    playLayout.isEnabled = true
                    playLayout.setColorFilter(ContextCompat.getColor(context!!, R.color.colorPrimary))
                    val current: Drawable? =
                        (background.getBackground() as AnimationDrawable).getCurrent()
                    val numberOfFrames: Int =
                        (background.getBackground() as AnimationDrawable).getNumberOfFrames()
                    for (i in 0 until numberOfFrames) {
                        if ((background.getBackground() as AnimationDrawable).getFrame(i) === current) {
                            var previous = 0
                            if (i > 0) {
                                previous = i - 1
                            } else {
                                previous =
                                    (background.getBackground() as AnimationDrawable).getNumberOfFrames() - 1
                            }
                            (background.getBackground() as AnimationDrawable).selectDrawable(previous)
                            break
                        }
                    }
                }
            })
        }catch (e :Exception){
            // Any exception while building the frames or wiring the buttons is logged and reported
            // to the presenter as missing data.
            e.printStackTrace()
            presenter.errorNoData(true)
        }
    }

    companion object {

        /**
         * Builds a fragment whose arguments bundle carries both strings for onCreate to read.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SatelliteFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
