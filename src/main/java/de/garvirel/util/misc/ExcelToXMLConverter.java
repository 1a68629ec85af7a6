/*
 * Turns each sheet of an Excel workbook into a dom4j document with a data root and one row element
 * per present data row. The first row supplies lower-cased element names for the columns; cells
 * below become child elements named after their column, holding string text or numbers without a
 * trailing .0. Documents pile up across process calls and are read through getDocuments. Any
 * failure is printed and ends processing, keeping only the sheets finished before it.
 */
package de.garvirel.util.misc;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class ExcelToXMLConverter {
	
	private Log _log = LogFactory.getLog(this.getClass());

	/**
	 * Shared by every process call and never cleared, so a second file adds to the first file's
	 * documents.
	 */
	private Vector<Document> _documents = new Vector<Document>();
	
	public void process(File f) {
		try {
			InputStream in = new FileInputStream(f);
			HSSFWorkbook wb = new HSSFWorkbook(in);				
			int numberOfSheets = wb.getNumberOfSheets();			
			_log.debug(numberOfSheets + " sheets found");
			for (int i = 0; i < numberOfSheets; i++) {
				_log.debug("processing sheet " + i);
				Document xml = DocumentHelper.createDocument();
				Element root = xml.addElement("data");
				HSSFSheet sheet = wb.getSheetAt(i);
				// Row 0 is the header; if it is missing, the list is empty and every cell is then
				// named cell.
				List<String> columnNames = getCellNamesFromRow(sheet.getRow(0));
				_log.debug(sheet.getLastRowNum() + " rows found");
				for (int rowIndex = 1; rowIndex <= sheet.getLastRowNum(); rowIndex++) {
					HSSFRow row = sheet.getRow(rowIndex);
					// A blank row is missing, and is skipped as missing cells are.
					if (row == null)
						continue;
					Element xrow = root.addElement("row");
					// The last cell's index plus one, so cells after an empty one are read too.
					int cellNum = row.getLastCellNum();
					for (int cellIndex = 0; cellIndex < cellNum; cellIndex++) {
						HSSFCell cell = row.getCell((short) cellIndex);
						if (cell != null) {
							String name;
							if (columnNames.size() > cellIndex) {
								name = columnNames.get(cellIndex);
							} else {
								// Every cell right of the last header column gets this same tag,
								// so several may share it.
								name = "cell"; 
							}
							String value = null;
							if (cell.getCellType() == HSSFCell.CELL_TYPE_STRING) {
								value = cell.getStringCellValue();
							} else if (cell.getCellType() == HSSFCell.CELL_TYPE_NUMERIC) {
								value = String.valueOf(cell.getNumericCellValue());
								// Whole numbers lose their decimal part, e.g. 42.0 becomes 42
								// while 3.5 stays; a value printed as 1.0E10 keeps its exponent.
								if (value.endsWith(".0")) {
									value = value.substring(0, value.length() - 2);
								}
							}
							if (value != null) {
								appendCellData(xrow, name, value);	
							}
						}
					}
				}
				// Stored only after all its rows are done, so a failure part way through a sheet
				// drops that sheet.
				_documents.add(xml);
			}
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		_log.debug("done");
	}
	
	public Collection<Document> getDocuments() {
		return _documents;
	}
	
	protected void appendCellData(Element row, String name, String value) {
		// Blank or whitespace-only strings add no element, though the surrounding row element
		// stays.
		if (StringUtils.isNotBlank(value)) {
			Element e = row.addElement(name);
			e.setText(value);
		}
	}
	
	/**
	 * Non-string header cells are named unknown plus their index, e.g. unknown3. Missing cells get
	 * the same name, so list positions equal column indexes.
	 */
	protected List<String> getCellNamesFromRow(HSSFRow row) {
		Vector<String> cols = new Vector<String>();
		if (row != null) {
			int colnum = row.getLastCellNum();
			for (int i = 0; i < colnum; i++) {
				HSSFCell cell = row.getCell((short) i);
				if (cell != null) {
					String cellName = "unknown" + i;
					if (cell != null && cell.getCellType() == HSSFCell.CELL_TYPE_STRING) {
						cellName = cell.getStringCellValue();
					}
					// Lower-casing makes Price and price give the same tag name.
					cellName = cellName.toLowerCase();
					cols.add(cellName);
					_log.debug("setting tag-name of column-index " + i + " to " + cellName);
				} else {
					cols.add("unknown" + i);
				}
			}
		}
		return cols;
	}
}
