/*
 * Copies a Swing TableModel into a new single-sheet workbook, one spreadsheet row per model row
 * and no header row. Each cell is written according to its column's declared class: Double as a
 * number, Date as text in the default locale's date format, Icon as the word icon, anything else
 * as its String.valueOf text; null values leave the cell empty.
 */
package de.garvirel.util.misc;

import java.text.DateFormat;
import java.util.Date;

import javax.swing.Icon;
import javax.swing.table.TableModel;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class TableModelToExcelConverter {
	
	private static DateFormat dateFormat = DateFormat.getDateInstance();
	
	public HSSFWorkbook convert(TableModel model) {
		// create a new workbook
		HSSFWorkbook wb = new HSSFWorkbook();
		// create a new sheet
		HSSFSheet s = wb.createSheet();
		for (int rowIndex = 0; rowIndex < model.getRowCount(); rowIndex++) {
			HSSFRow row = s.createRow(rowIndex);
			for (int columnIndex = 0; columnIndex < model.getColumnCount(); columnIndex++) {
				HSSFCell cell = row.createCell((short) columnIndex);
				Class cls = model.getColumnClass(columnIndex);
				Object value = model.getValueAt(rowIndex, columnIndex);
				if (value != null) {
					// The column class, not the value's own class, picks the branch, so a Double
					// in an Object column is written as text.
					if (Double.class.equals(cls)) {
						cell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
						cell.setCellValue(((Double) value).doubleValue());
					} else if (Date.class.equals(cls)) {
						String  data = dateFormat.format((Date) value);
						cell.setCellValue(data);
					} else if (Icon.class.equals(cls)) {
						cell.setCellValue("icon");
					} else {
						cell.setCellValue(String.valueOf(value));
					}
				}
			}
		}
		return wb;
	}
	
}
