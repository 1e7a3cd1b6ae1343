/*
 * Binds a list of transaction maps to rows that show date, amount, title, route, days remaining
 * and an objective picker for classifying each transaction. onBindViewHolder reads string keys
 * from each map and puts every row into one of three objective states: none, auto-suggested only,
 * or already set. Choices made in the popup menu are stored in selectedObjectives by transaction
 * id and override the map's value on later binds. Localized labels are turned into English keys
 * before they are stored or passed to onObjectiveSelected, while onObjectiveConfirmed receives the
 * localized suggestion label. updateTransactions replaces the list in place and redraws every row.
 */
package com.dorvivia.fynch.ui.transactions

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvivia.fynch.R
import com.dorvivia.fynch.customViews.CustomButtonSmall
import com.dorvivia.fynch.customViews.CustomDropdownButton
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

class TransactionAdapter(
    private val transactions: ArrayList<Map<String, Any>>,
    private val onObjectiveSelected: (transactionId: String, objective: String) -> Unit,
    private val onObjectiveConfirmed: (objective: String) -> Unit
) : RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>() {

    /**
     * Holds objective keys chosen in this session, keyed by transaction id. They survive rebinds
     * and take precedence over the map's "objective" value. updateTransactions does not clear
     * them.
     */
    private val selectedObjectives = mutableMapOf<String, String>()

    /**
     * Looks up the row views once per inflated item. Each !! throws at holder creation if the
     * layout lacks that id.
     */
    class TransactionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDate: TextView = itemView.findViewById(R.id.tvDate)!!
        val tvTransactionTitle: TextView = itemView.findViewById(R.id.tvTransactionTitle)!!
        val tvLocation: TextView = itemView.findViewById(R.id.tvLocation)!!
        val tvDaysRemaining: TextView = itemView.findViewById(R.id.tvDaysleft)!!
        val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)!!
        val tvObjective: TextView = itemView.findViewById(R.id.tvObjective)!!
        val btnObjectiveDropdown: CustomDropdownButton =
            itemView.findViewById(R.id.btnObjectiveDropdown)!!
        val btnConfirm: CustomButtonSmall =
            itemView.findViewById(R.id.confirm_button_transaction)!!
        val objectiveDropdownLayout: LinearLayout =
            itemView.findViewById(R.id.ObjectiveDropdownLayout)!!
    }

    // Maps a localized objective label back to its stored English key
    private fun getEnglishObjective(
        localizedObjective: String,
        context: Context
    ): String {
        // The match ignores case on both sides. Any label that matches none of the three strings,
        // including an empty one, becomes "commute".
        return when (localizedObjective.lowercase(Locale.ROOT)) {
            context.getString(R.string.commute).lowercase(Locale.ROOT) -> "commute"
            context.getString(R.string.business).lowercase(Locale.ROOT) -> "business"
            context.getString(R.string.personal).lowercase(Locale.ROOT) -> "personal"
            else -> "commute"
        }
    }

    /**
     * Reverses getEnglishObjective. A null or unknown key is shown as the commute label, so a row
     * with no objective still shows commute text.
     */
    private fun getLocalizedObjective(context: Context, objective: String?): String {
        val obj = objective?.lowercase(Locale.ROOT)
        return when (obj) {
            "commute" -> context.getString(R.string.commute)
            "business" -> context.getString(R.string.business)
            "personal" -> context.getString(R.string.personal)
            else -> context.getString(R.string.commute)
        }
    }

    /**
     * Builds the route text. A check-in of "A" with no check-out and a descr of "Bus" gives "A -
     * Bus". If both locations are empty, only descr is shown, or "" when descr is missing.
     */
    private fun getLocationText(transaction: Map<String, Any>): String {
        val checkInLocation = transaction["check_in_location"]?.toString()
        val checkOutLocation = transaction["check_out_location"]?.toString()
        val descr = transaction["descr"]?.toString() ?: ""
        return when {
            !checkInLocation.isNullOrEmpty() && !checkOutLocation.isNullOrEmpty() ->
                "$checkInLocation - $checkOutLocation"

            !checkInLocation.isNullOrEmpty() -> "$checkInLocation - $descr"
            !checkOutLocation.isNullOrEmpty() -> "$descr - $checkOutLocation"
            else -> descr
        }
    }

    /**
     * Restores the unconfirmed background, text colour and label. This undoes the "confirmed"
     * styling from onBindViewHolder, which a recycled holder would otherwise keep.
     */
    private fun resetConfirmButton(holder: TransactionViewHolder) {
        val context = holder.itemView.context
        holder.btnConfirm.relativeLayout.setBackgroundResource(R.drawable.button_small_1)
        holder.btnConfirm.textView.setTextColor(
            ContextCompat.getColor(context, R.color.button_small_1_text)
        )
        holder.btnConfirm.textView.setText(context.getString(R.string.confirm_transaction))
    }

    /**
     * On a menu pick, sets the button text, stores the English key, calls onObjectiveSelected and
     * then rebinds the row so tvObjective and the dropdown show the choice.
     */
    private fun showObjectiveMenu(dropdownButton: CustomDropdownButton, transactionId: String) {
        val popupMenu = PopupMenu(dropdownButton.context, dropdownButton)
        val context = dropdownButton.rootView.context
        popupMenu.menuInflater.inflate(R.menu.objective_menu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { menuItem ->
            val selected = when (menuItem.itemId) {
                R.id.menu_commute -> dropdownButton.context.getString(R.string.commute)
                R.id.menu_business -> dropdownButton.context.getString(R.string.business)
                R.id.menu_personal -> dropdownButton.context.getString(R.string.personal)
                else -> dropdownButton.context.getString(R.string.commute)
            }
            dropdownButton.setButtonText(selected)
            updateSelectedObjective(transactionId, selected, context)
            // Finds the row by id when the item is clicked, so the current position is used even
            // if the list changed after the menu opened. If the id is no longer in the list, no
            // rebind happens.
            val index = transactions.indexOfFirst { it[TransactionConstants.KEY_ID] == transactionId }
            if (index != -1) {
                notifyItemChanged(index)
            }
            // Returning true marks the menu click as handled.
            true
        }
        popupMenu.show()
    }

    private fun updateSelectedObjective(
        transactionId: String,
        localizedObjective: String,
        context: Context
    ) {
        // The choice is kept only in memory here. Any persistence depends on what the
        // onObjectiveSelected callback does.
        val englishObjective = getEnglishObjective(localizedObjective, context)
        selectedObjectives[transactionId] = englishObjective
        onObjectiveSelected(transactionId, englishObjective)
    }

    private fun updateDaysRemaining(
        holder: TransactionViewHolder,
        definitiveDateStr: String?,
        isReadOnly: Boolean
    ) {
        // The result is one less than the whole days until the date. A date three days ahead gives
        // 3 - 1 = "2", tomorrow gives "0", and today gives -1, which becomes "Expired". Text that
        // ISO_DATE cannot parse gives "Invalid".
        val daysRemaining = if (!definitiveDateStr.isNullOrEmpty()) {
            try {
                val definitiveDate = LocalDate.parse(definitiveDateStr, DateTimeFormatter.ISO_DATE)
                val today = LocalDate.now()
                val days = ChronoUnit.DAYS.between(today, definitiveDate) -1
                if (days < 0) "Expired" else days.toString()
            } catch (e: Exception) {
                "Invalid"
            }
        } else {
            null
        }
        // Read-only rows never show the counter, whatever the date.
        if (!isReadOnly) {
            // Only a numeric count updates the label. "Expired", "Invalid" and a missing date
            // hide it.
            if (daysRemaining != null && daysRemaining != "Expired" && daysRemaining != "Invalid") {
                holder.tvDaysRemaining.text = holder.itemView.context.getString(R.string.transaction_day_remain, daysRemaining)
                holder.tvDaysRemaining.visibility = View.VISIBLE
            } else {
                holder.tvDaysRemaining.visibility = View.GONE
            }
        } else {
            holder.tvDaysRemaining.visibility = View.GONE
        }
    }

    /**
     * Read-only rows get a plain objective label and editable rows get the dropdown. Then
     * verticalBar is sized to match the row height. For example, at screenWidthDp 360 a
     * 45-character location counts as multiline, so an editable row gets 225dp, which is 450px at
     * density 2.0.
     */
    private fun updateObjectiveVisibility(
        holder: TransactionViewHolder,
        isReadOnly: Boolean,
        context: Context,
        verticalBar: View,
        characterCount: Int
    ) {
        val resources = context.resources
        val configuration = resources.configuration
        val screenWidthDp = configuration.screenWidthDp
        Log.d("screenWidthDp",screenWidthDp.toString())
        // Screens 360dp wide or narrower get the lower threshold, so their text counts as
        // multiline sooner.
        val thresholdCharCount = if (screenWidthDp <= 360) 41 else 53
        val isMultiline = characterCount > thresholdCharCount
        if (!isReadOnly) {
            holder.tvObjective.visibility = View.GONE
            holder.objectiveDropdownLayout.visibility = View.VISIBLE
        } else {
            holder.tvObjective.visibility = View.VISIBLE
            holder.objectiveDropdownLayout.visibility = View.GONE
        }
        val heightDp = when {
            !isReadOnly -> if (isMultiline) 225 else 210
            else -> if (isMultiline) 185 else 160
        }
        val density = resources.displayMetrics.density
        val heightPx = (heightDp * density).toInt()
        val layoutParams = verticalBar.layoutParams
        // Assigning layoutParams back to the view requests a new layout. Changing the height field
        // alone would not.
        layoutParams.height = heightPx
        verticalBar.layoutParams = layoutParams
    }

    /**
     * Clears and refills the same list instance passed to the constructor, so the caller's list
     * changes too. Session selections in selectedObjectives are kept.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateTransactions(newTransactions: List<Map<String, Any>>) {
        transactions.clear()
        transactions.addAll(newTransactions)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_transaction, parent, false)
        return TransactionViewHolder(view)
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val transaction = transactions[position]
        // A map without "id" stops the bind here, and the recycled holder keeps whatever it showed
        // before.
        val transactionId = transaction["id"]?.toString() ?: return
        val date = transaction["date"]?.toString()
        // Any value that is not a Boolean, such as the string "true", counts as editable.
        val isReadOnly = transaction["read_only"] as? Boolean ?: false
        val definitiveDate = transaction["definitive_date"]?.toString()
        val verticalBar: View = holder.itemView.findViewById(R.id.verticalBar)!!
        val context = holder.itemView.context
        val tvTransactionStatus: TextView =
            holder.itemView.findViewById(R.id.tvTransactionStatus)!!
        val statusText = if (isReadOnly) {
            context.getString(R.string.status_closed)
        } else {
            context.getString(R.string.status_open)
        }
        tvTransactionStatus.text = statusText
        tvTransactionStatus.visibility = View.VISIBLE
        updateDaysRemaining(holder, definitiveDate, isReadOnly)
        val currentLocale = Locale.getDefault()
        // LocalDate.parse expects yyyy-MM-dd. The day and month names come from the default
        // locale, giving for example "Monday 3 March" in English.
        holder.tvDate.text = if (date.isNullOrEmpty()) {
            ""
        } else {
            try {
                val localDate = LocalDate.parse(date)
                val day = localDate.dayOfMonth
                val dayName = localDate.dayOfWeek.getDisplayName(
                    java.time.format.TextStyle.FULL_STANDALONE, currentLocale
                )
                val month = localDate.month.getDisplayName(
                    java.time.format.TextStyle.FULL_STANDALONE, currentLocale
                )
                "$dayName $day $month"
            } catch (e: Exception) {
                context.getString(R.string.invalid_date)
            }
        }
        // The amount is shown exactly as stored, with no number formatting. A missing amount shows
        // just "€ ".
        holder.tvPrice.text = "€ ${(transaction["amount"] ?: "").toString()}"
        holder.tvTransactionTitle.text = (transaction["title"] ?: "").toString()
        val locationText = getLocationText(transaction)
        holder.tvLocation.text = locationText
        // The length of the route text decides the row height in updateObjectiveVisibility.
        val characterCount = locationText.length
        val objective = transaction["objective"] as? String
        val objectiveAuto = transaction["objective_auto"] as? String
        // The shown objective is taken from the session selection first, then the stored
        // objective, then an empty string, which is displayed as commute.
        val selectedObjectiveEnglish = selectedObjectives[transactionId] ?: transaction["objective"] as? String ?: ""
        val localizedObjective =
            getLocalizedObjective(holder.itemView.context, objective)
        val localizedObjectiveAuto =
            getLocalizedObjective(holder.itemView.context, objectiveAuto)
        when {
            // With no objective and no suggestion, the picker shows the commute label as a default
            // and hides the confirm button.
            objective == null && objectiveAuto == null -> {
                holder.objectiveDropdownLayout.visibility = View.VISIBLE
                holder.btnConfirm.visibility = View.GONE
                holder.btnObjectiveDropdown.setButtonText(context.getString(R.string.commute))
                holder.btnObjectiveDropdown.setSelected(false)
            }

            // With only a suggestion, the confirm button accepts it. A click records the key and
            // calls onObjectiveSelected, marks the dropdown selected, and passes the localized
            // label to onObjectiveConfirmed.
            objective == null && objectiveAuto != null -> {
                holder.objectiveDropdownLayout.visibility = View.VISIBLE
                holder.btnConfirm.visibility = View.VISIBLE
                resetConfirmButton(holder)
                holder.btnObjectiveDropdown.setButtonText(localizedObjectiveAuto)
                holder.btnObjectiveDropdown.setSelected(false)
                holder.btnConfirm.setOnClickListener {
                    selectedObjectives[transactionId] = objectiveAuto
                    onObjectiveSelected(transactionId, objectiveAuto)
                    holder.btnObjectiveDropdown.setSelected(true)
                    onObjectiveConfirmed(localizedObjectiveAuto)
                }
            }

            // When an objective is already stored, the confirm button is styled as confirmed and
            // its listener is removed, so tapping it does nothing.
            objective != null -> {
                holder.objectiveDropdownLayout.visibility = View.VISIBLE
                holder.btnConfirm.textView.setText(context.getString(R.string.confirmed))
                holder.btnConfirm.relativeLayout.setBackgroundResource(R.drawable.button_small_1_selected)
                holder.btnConfirm.textView.setTextColor(
                    ContextCompat.getColor(context, R.color.button_small_1_selected_text)
                )
                holder.btnObjectiveDropdown.setButtonText(localizedObjective)
                holder.btnObjectiveDropdown.setSelected(true)
                holder.btnConfirm.setOnClickListener(null)
            }
        }
        // A session selection overrides the dropdown text set by any branch above.
        selectedObjectives[transactionId]?.let {
            holder.btnObjectiveDropdown.setButtonText(getLocalizedObjective(context, it))
        }
        // Opening the menu resets the confirm button to its unconfirmed styling at once, before an
        // item is chosen.
        holder.btnObjectiveDropdown.setOnClickListener {
            showObjectiveMenu(holder.btnObjectiveDropdown, transactionId)
            resetConfirmButton(holder)
        }
        // tvObjective is visible only in read-only rows, as set in updateObjectiveVisibility.
        holder.tvObjective.text = (getLocalizedObjective(context, selectedObjectiveEnglish))
        updateObjectiveVisibility(holder, isReadOnly, context, verticalBar, characterCount)
    }

    override fun getItemCount(): Int = transactions.size
}
