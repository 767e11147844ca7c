package unnamed;

import org.dhatim.fastexcel.Workbook;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/** The .xlsx writer the IPV report calls: a thin class over fastexcel's Workbook. */
public final class WorkbookWriter {
    private final Workbook workbook;

    public WorkbookWriter(OutputStream out) {
        this.workbook = new Workbook(out, "Kiosko", "1.0");
    }

    public SheetWriter addSheet(String name) {
        return new SheetWriter(workbook.newWorksheet(name));
    }

    public void finish() {
        try {
            workbook.finish();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
