/*
 * Shows the vigilance map: in onCreate it asks the presenter for validity and state, and the
 * public show methods take the results. showVigilanceData paints each governorate polygon whose
 * colour is not the default green and whose validity is still ahead. It also keeps a
 * code-to-vigilance map that delegationPolygoneClicked reads to open the details screen. The
 * loading dialog is dismissed only once both the state and date flags are set, and onResume clears
 * them. The legend button hides both buttons until onDismiss shows them again.
 */
package com.caldabex.inm.ui.main.vigilance

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.caldabex.inm.R
import com.caldabex.inm.models.DEFAULT_GREEN_COLOR
import com.caldabex.inm.models.GovernorateVigilance
import com.caldabex.inm.ui.main.MainContract
import com.caldabex.inm.ui.main.MapFragment
import com.caldabex.inm.ui.popup.mapLegend.LegendFragmentDialog
import com.caldabex.inm.ui.vigilance_detail.VigilanceDetailsActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.osmdroid.views.MapView
import timber.log.Timber

class VigilanceFragment @Inject constructor() : MapFragment(),
    LegendFragmentDialog.DismissListener {
    /**
     * Keyed by vigilance code and holding only entries with a non-empty phenomene. It is rebuilt
     * on each showVigilanceData call and read by the click handler.
     */
    private val vigilanceMap = HashMap<String, GovernorateVigilance>()
    /**
     * This flag and the next are both needed before dismissLoader closes the loading dialog.
     */
    private var isVigilanceValidityDateKnown = false
    private var isVigilanceStateKnown = false
    private var validityDate: Date? = null
    /**
     * Set once a bulletin URL arrives, so onDismiss knows whether to show the bulletin button
     * again.
     */
    private var pdfExist = false
    /**
     * Holds the current time from onCreateView until showVigilanceData's sibling showVigilanceDate
     * replaces it; it is passed, formatted, to the details screen.
     */
    private lateinit var broadcastDate: Date
    @Inject
    lateinit var presenter: MainContract.Presenter
    /**
     * When painting, this code colours every id in presenter.grandTunisIdsInMap, and the next
     * three codes are skipped.
     */
    private val leGrandTunisCode = "PG_0101"
    private val arianaCode = "PG_0201"
    private val benArousCode = "PG_0301"
    private val manubahCode = "PG_0401"
    private lateinit var mContext : Context
    private lateinit var mMapView: MapView
    /**
     * Usable only after onCreateView has assigned mMapView.
     */
    override val mapView: MapView
        get() = mMapView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These requests run before the view exists, yet the show methods call requireView, which
        // throws if their results arrive before onCreateView.
        presenter.getVigilanceValidity()
        presenter.getVigilanceState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_vigilance, container, false)
        mMapView = view.findViewById(R.id.vigilance_mapview)
        // Placeholders until showVigilanceDate supplies real values.
        validityDate = Date()
        broadcastDate = Date()
        return view
    }

    override fun getMapType(): MapType {
        return MapType.VIGILANCE
    }
    private fun dismissLoader() {
        if (isVigilanceValidityDateKnown && isVigilanceStateKnown)
            listener?.dismissLoadingDialog()
    }
    fun showVigilanceData(vigilanceList: List<GovernorateVigilance>) {
        presenter.showLoaders(false)
        // Formatting the time and parsing it back drops seconds and milliseconds, so 14:05:37
        // becomes 14:05 and comparisons work to the minute.
        val formatterCurrentDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.FRANCE)
        val currentDate = formatterCurrentDate.format(Date())
        val currentDateTimeStamp = formatterCurrentDate.parse(currentDate)
        // Cleared first, so codes missing from a new list do not stay clickable.
        vigilanceMap.clear()
        for (vigilance in vigilanceList) {
            // Using == true also skips entries whose phenomene is null.
            if (vigilance.phenomene?.isNotEmpty() == true)
                vigilanceMap[vigilance.code] = vigilance
        }
        vigilanceList.forEach { vigilance ->
            try {
                val formatterValidityDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.FRANCE)
                // An unparseable datevalidite throws ParseException, which is caught below and
                // skips only that entry.
                val validityTimeStamp = formatterValidityDate.parse(vigilance.datevalidite)
                // The check is strict: a validity equal to the current minute is not painted.
                if (currentDateTimeStamp.before(validityTimeStamp)) {
                    if (vigilance.code != arianaCode  && vigilance.code != manubahCode && vigilance.code != benArousCode) {
                        val listeDelegations = if(vigilance.code == leGrandTunisCode) presenter.grandTunisIdsInMap
                        else listOf(presenter.gouvernoratesIdsEquivalenceMap[vigilance.code]!!)
                        // An empty or default-green colour leaves the polygon unchanged.
                        if (listeDelegations.isNotEmpty() && vigilance.codeCouleur.isNotEmpty() && vigilance.codeCouleur != DEFAULT_GREEN_COLOR) {
                            listeDelegations.forEach { id ->
                                updateGeometryColors(id, vigilance.codeCouleur)
                            }
                        }
                    }
                }
            } catch (ex: ParseException) {
                // ignore
            }
        }
        // Clicking opens the legend and hides both buttons; onDismiss restores them.
        requireView().findViewById<FloatingActionButton>(R.id.vigilance_fab).setOnClickListener {
            showLegendPopup()
            requireView().findViewById<FloatingActionButton>(R.id.vigilance_fab).hide()
            requireView().findViewById<FloatingActionButton>(R.id.vigilance_fab_bulletin).hide()
        }
        // Setting this flag does not call dismissLoader itself; showVigilanceDate does that.
        isVigilanceStateKnown = true
        presenter.showLoaders(false)
    }

    override fun onResume() {
        super.onResume()
        // Cleared on each resume, so dismissLoader waits until both results are set again.
        isVigilanceStateKnown = false
        isVigilanceValidityDateKnown = false
    }

    fun showVigilanceBuletin(bulletin: String) {
        requireView().findViewById<FloatingActionButton>(R.id.vigilance_fab_bulletin).show()
        pdfExist = true
        // The URL is captured in the listener; a later call rebinds it.
        requireView().findViewById<FloatingActionButton>(R.id.vigilance_fab_bulletin).setOnClickListener { showBulletin(bulletin) }
    }

    /** A null validity date, as when no bulletin is in force, leaves the validity text empty. */
    fun showVigilanceDate(validityDate: Date?,broadcastDate: Date) {
        requireView().findViewById<LinearLayout>(R.id.date_layout).visibility = View.VISIBLE
        this.validityDate = validityDate
        this.broadcastDate = broadcastDate
        // A broadcast date after this fixed cutoff shows both rows. Otherwise the validity row is
        // hidden and the broadcast row shows the validity date text.
        if(broadcastDate.after(SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.FRANCE).parse("2020-01-01 00:01"))) {
            requireView().findViewById<LinearLayout>(R.id.ly_vigilance_broadcasting).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ly_vigilance_validity).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.vigilance_broadcasting_date).text =
                formatDate(broadcastDate)
            requireView().findViewById<TextView>(R.id.vigilance_validity_date).text =
                validityDate?.let { formatDate(it) }
        }
        else {
            requireView().findViewById<LinearLayout>(R.id.ly_vigilance_validity).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.ly_vigilance_broadcasting).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.vigilance_broadcasting_date).text =
                validityDate?.let { formatDate(it) }
        }
        // The date flag is set before dismissLoader runs, so the dialog closes here if state data
        // is already known.
        isVigilanceValidityDateKnown = true
        dismissLoader()
    }

    private fun formatDate(mDate: Date): String {
        // Gives the weekday and month spelled out in French, followed by "à" and the 24-hour time.
        val dateFormatter =
            SimpleDateFormat("EEEE dd MMMM yyyy 'à 'HH:mm", Locale.FRANCE)
        return dateFormatter.format(mDate)
    }

    private fun showBulletin(bulletinUrl : String) {
        val fragmentManager = activity!!.supportFragmentManager
        fragmentManager?.let {
            val intent = Intent(Intent.ACTION_VIEW)
            // Whitespace is trimmed before parsing, and the URL is handed to any activity that can
            // view text/html.
            intent.setDataAndType(Uri.parse(bulletinUrl.trim()), "text/html")
            startActivity(intent)
        }
    }

    private fun showLegendPopup() {
        val fragmentManager = activity!!.supportFragmentManager
        fragmentManager?.let {
            // Any dialog already under this tag is removed in the same transaction, so only one
            // legend shows. addToBackStack lets Back pop it.
            val prev = fragmentManager.findFragmentByTag("LegendFragmentDialog")
            val fragmentTransaction = fragmentManager.beginTransaction()
            prev?.let {
                fragmentTransaction.remove(it)
            }
            val legendFragmentDialog = LegendFragmentDialog.newInstance(MapType.VIGILANCE)
            // Set so onDismiss can restore the floating buttons.
            legendFragmentDialog.dismissListener = this
            fragmentTransaction.addToBackStack(null)
            legendFragmentDialog.show(fragmentTransaction, "LegendFragmentDialog")
        }
    }

    override fun onDismiss() {
        requireView().findViewById<FloatingActionButton>(R.id.vigilance_fab).show()
        // The bulletin button comes back only if showVigilanceBuletin has run.
        if(pdfExist)
            requireView().findViewById<FloatingActionButton>(R.id.vigilance_fab_bulletin).show()
    }

    override fun delegationPolygoneClicked(deleg_id: Int) {
        Timber.d("delegationPolygoneClicked %s :", deleg_id)
        // Ids in the Grand Tunis list map to its single code, and any other id goes through the
        // inverse lookup. An unmatched id gives null, whose toString is "null", so it matches no
        // key and nothing opens.
        val codeDelegationClicked = if(presenter.grandTunisIdsInMap.contains(deleg_id)) leGrandTunisCode else presenter.gouvernoratesIdsEquivalenceMap.inverse()[deleg_id].toString()
        if(vigilanceMap.containsKey(codeDelegationClicked)) {
            Timber.d( "map Contains Key")
            val governorateVigilance = vigilanceMap[codeDelegationClicked]!!
            // Mirrors the painting rule (colour, and validity still ahead), so only painted
            // polygons open the details screen.
            val validityAhead = try { Date().before(SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.FRANCE).parse(governorateVigilance.datevalidite)) } catch (ex: ParseException) { false }
            if (governorateVigilance.code == codeDelegationClicked && governorateVigilance.codeCouleur != DEFAULT_GREEN_COLOR && validityAhead) {
                val intituleFr = governorateVigilance.intituleFr
                val gouvernoratId = governorateVigilance.gouvernerat_id
                // The broadcast date, not the entry's validity, is what gets passed on.
                val intent = VigilanceDetailsActivity.getIntent(mContext,codeDelegationClicked, intituleFr, gouvernoratId, formatDate(broadcastDate))
                Timber.d("governorateVigilance Delegation name: %s", governorateVigilance.intituleFr)
                startActivity(intent)
            }
        }
    }
}
