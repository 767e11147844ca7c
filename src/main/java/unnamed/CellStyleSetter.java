package unnamed;

import org.dhatim.fastexcel.StyleSetter;
import org.dhatim.fastexcel.Worksheet;

/**
 * Style of one cell: bold makes it bold, color sets the font colour (ARGB hex), set
 * writes the style to the cell.
 */
public final class CellStyleSetter {
    private final Worksheet sheet;
    private final int row;
    private final int column;
    private boolean bold;
    public String color;

    CellStyleSetter(Worksheet sheet, int row, int column) {
        this.sheet = sheet;
        this.row = row;
        this.column = column;
    }

    public void bold() {
        bold = true;
    }

    public void set() {
        StyleSetter style = sheet.style(row, column);
        if (bold) {
            style.bold();
        }
        if (color != null) {
            style.fontColor(color.length() == 8 ? color.substring(2) : color);
        }
        style.set();
    }
}
