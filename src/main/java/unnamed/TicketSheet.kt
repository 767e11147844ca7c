/*
 * Binds the ticket sheet's views to the activity-scoped VentaViewModel. The ticket flow fills the
 * list, switches the empty-state views and refreshes the totals. Edits in either amount field
 * recompute the split remainder from the model's current total. The line buttons call the model's
 * incrementQuantity, restarUno and clearLine through bound references. The complete button reads
 * the checked radio button and both amounts. binding exists only between onCreateView and
 * onDestroyView, so the asynchronous callbacks check it for null.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.landenex.kiosko.R
import com.landenex.kiosko.databinding.BottomSheetTicketBinding
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * The ticket bottom sheet of the sale screen: the cart lines with +, − and remove, the total,
 * the payment method (cash, transfer or split) and the buttons "vaciar" and "completar venta".
 * It shares the sale screen's VentaViewModel (scoped to the activity).
 */
class TicketSheet : BottomSheetDialogFragment() {
    @JvmField var binding: BottomSheetTicketBinding? = null
    /**
     * Read on every totals refresh to decide whether the remainder line is recomputed.
     */
    @JvmField var dividedPayment = false
    private lateinit var adapter: KioskoItemAdapter

    /**
     * Keyed to the activity, so every call returns the same VentaViewModel instance the sale
     * screen uses while the activity lives.
     */
    fun getViewModel(): VentaViewModel =
        androidx.lifecycle.ViewModelProvider(requireActivity(), RepositoryViewModelFactory(this))[VentaViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = BottomSheetTicketBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vm = getViewModel()
        val b = binding!!
        // Each handler is a bound reference to a VentaViewModel method that takes a line id (JVM
        // signature (J)V), matching the id the line buttons pass.
        adapter = KioskoItemAdapter(
            VentaDetalleHandler(1, vm, VentaViewModel::class.java, "incrementQuantity", "incrementQuantity(J)V", 0, 1),
            VentaDetalleHandler(1, vm, VentaViewModel::class.java, "restarUno", "restarUno(J)V", 0, 2),
            VentaDetalleHandler(1, vm, VentaViewModel::class.java, "clearLine", "clearLine(J)V", 0, 3)
        )
        b.recyclerTicket.layoutManager = LinearLayoutManager(requireContext())
        b.recyclerTicket.adapter = adapter
        // The listener is attached before check(radioEfectivo), so the initial cash selection also
        // reaches it.
        b.grupoMetodoPago.setOnCheckedChangeListener(SplitPaymentToggleListener(this))
        b.grupoMetodoPago.check(R.id.radioEfectivo)
        val amountWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A typing event carries no total, so this reads the model's latest total. An
                // empty or non-numeric field counts as zero.
                updateTotals(vm.totalState.state.value as BigDecimal, dividedPayment)
            }
        }
        b.campoMontoEfectivo.addTextChangedListener(amountWatcher)
        b.campoMontoTransferencia.addTextChangedListener(amountWatcher)
        b.botonVaciarTicket.setOnClickListener { vm.clearCart() }
        b.botonCompletarVenta.setOnClickListener { completeSale() }
        // Collection is bound to the view's lifecycle, so it stops when the view is destroyed.
        // binding?.let still guards against a null binding.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.ticket.collect { pair ->
                val lines = pair.first as List<*>
                val empty = lines.isEmpty()
                adapter.submitList(lines)
                binding?.let {
                    it.textoTicketVacio.visibility = if (empty) View.VISIBLE else View.GONE
                    it.layoutBotonesTicket.visibility = if (empty) View.GONE else View.VISIBLE
                    it.grupoMetodoPago.visibility = if (empty) View.GONE else View.VISIBLE
                }
                updateTotals(pair.second as BigDecimal, dividedPayment)
            }
        }
    }

    /** Shows the total and, for a split payment, what the two amounts still leave to pay. */
    fun updateTotals(total: BigDecimal, divided: Boolean) {
        val b = binding ?: return
        b.totalTicket.text = "Total: " + MoneyFormat.format(total)
        if (divided) {
            // Example: a total of 100 with cash 60 and transfer 25 shows Restante 15. Paying more
            // than the total gives a negative remainder.
            val restante = total.subtract(amount(b.campoMontoEfectivo.text)).subtract(amount(b.campoMontoTransferencia.text))
            b.textoRestanteDividido.text = "Restante: " + MoneyFormat.format(restante)
        }
    }

    private fun amount(text: CharSequence?): BigDecimal =
        text?.toString()?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO

    private fun completeSale() {
        val b = binding ?: return
        // Any other checked id, including -1 when nothing is checked, falls back to cash.
        val method = when (b.grupoMetodoPago.checkedRadioButtonId) {
            R.id.radioTransferencia -> MetodoPago.TRANSFER
            R.id.radioDividido -> MetodoPago.MIXED
            else -> MetodoPago.CASH
        }
        // Both typed amounts are passed whatever the method is, so a cash sale still sends the
        // transfer field's value.
        getViewModel().completeSale(method, amount(b.campoMontoEfectivo.text), amount(b.campoMontoTransferencia.text))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the fragment from holding the destroyed view tree.
        binding = null
    }
}
