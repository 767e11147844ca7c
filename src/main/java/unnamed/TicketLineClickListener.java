package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** The +, − and remove buttons of a ticket line: kind 0, 1, 2 give the line's id to the adapter's first, second, third action. */
public final class TicketLineClickListener implements View.OnClickListener {
    public final KioskoItemAdapter adapter;
    public final CartLine line;
    public final int kind;

    public TicketLineClickListener(KioskoItemAdapter adapter, CartLine line, int kind) {
        this.adapter = adapter;
        this.line = line;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Object action = kind == 0 ? adapter.firstSource : kind == 1 ? adapter.secondSource : adapter.thirdSource;
        ((Function1) action).invoke(line.id);
    }
}
