package unnamed;

import org.dhatim.fastexcel.Worksheet;

/** One sheet of the IPV workbook: a thin class over fastexcel's Worksheet. */
public final class SheetWriter {
    private final Worksheet sheet;

    SheetWriter(Worksheet sheet) {
        this.sheet = sheet;
    }

    public void writeText(int row, int column, String text) {
        sheet.value(row, column, text);
    }

    public void writeNumber(int row, int column, Double number) {
        sheet.value(row, column, number);
    }

    public CellStyleSetter styleAt(int row, int column) {
        return new CellStyleSetter(sheet, row, column);
    }
}
