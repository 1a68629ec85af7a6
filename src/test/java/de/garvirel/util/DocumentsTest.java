/*
 * Exercises the document helpers on real files in a JUnit temporary folder: PDFConcat joining PDFs
 * made with iText, FOPTransformer rendering XSL-FO to PDF and PostScript, and a Swing table model
 * exported by TableModelToExcelConverter and read back as XML by ExcelToXMLConverter. Output is
 * checked through PdfReader page counts, leading file bytes or each sheet's XML text.
 */
package de.garvirel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import de.garvirel.event.StatusAdapter;
import de.garvirel.util.fop.FOPTransformer;
import de.garvirel.util.misc.ExcelToXMLConverter;
import de.garvirel.util.misc.TableModelToExcelConverter;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.table.DefaultTableModel;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DocumentsTest {

	/**
	 * Created afresh for each test and deleted afterwards, so file names only need to be unique
	 * within one test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * newPage runs before every page but the first, so pages = 2 gives exactly two pages, each
	 * with one paragraph of name and index.
	 */
	private File pdf(String name, int pages) throws Exception {
		File file = folder.newFile(name);
		Document document = new Document();
		PdfWriter.getInstance(document, new FileOutputStream(file));
		document.open();
		for (int i = 0; i < pages; i++) {
			if (i > 0) document.newPage();
			document.add(new Paragraph(name + " " + i));
		}
		document.close();
		return file;
	}

	/**
	 * ISO-8859-1 maps each byte to one char, so the substring is exactly the first length bytes,
	 * enough to check %PDF or %!PS.
	 */
	private static String start(File file, int length) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").substring(0, length);
	}

	@Test
	public void pdfConcatJoinsThePagesAndSkipsMissingFiles() throws Exception {
		File dest = new File(folder.getRoot(), "all.pdf");
		final List<String> status = new ArrayList<String>();
		// The missing file is left out of the output but still counted in the status text: three
		// messages for three files, and 2 + 1 = 3 pages.
		List<File> files = Arrays.asList(pdf("a.pdf", 2), new File(folder.getRoot(), "missing.pdf"), pdf("b.pdf", 1));
		new PDFConcat(files, dest, new StatusAdapter() {
			public void setStatus(String text) { status.add(text); }
		});
		assertEquals(3, new PdfReader(dest.getPath()).getNumberOfPages());
		assertEquals(Arrays.asList("Erzeuge PDF-Datei ... (0 von 3)", "Erzeuge PDF-Datei ... (1 von 3)",
				"Erzeuge PDF-Datei ... (2 von 3)"), status);

		File none = new File(folder.getRoot(), "none.pdf");
		// With no readable input, no destination file is written at all.
		new PDFConcat(Arrays.asList(new File(folder.getRoot(), "gone.pdf")), none);
		assertFalse(none.exists());

		File broken = folder.newFile("broken.pdf");
		Files.write(broken.toPath(), "no pdf".getBytes());
		File part = new File(folder.getRoot(), "part.pdf");
		try {
			// The exception comes after c.pdf was copied, and part.pdf stays readable with its two
			// pages.
			new PDFConcat(Arrays.asList(pdf("c.pdf", 2), broken), part);
			fail();
		} catch (RuntimeException e) {
			assertEquals(2, new PdfReader(part.getPath()).getNumberOfPages());
		}
	}

	/**
	 * Minimal stylesheet putting /letter/text in one block on one A4 page; renaming fo:block to
	 * fo:blok below makes it invalid for FOP.
	 */
	private static final String XSL = "<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'"
			+ " xmlns:fo='http://www.w3.org/1999/XSL/Format'><xsl:template match='/'>"
			+ "<fo:root><fo:layout-master-set><fo:simple-page-master master-name='A4' page-height='29.7cm' page-width='21cm'>"
			+ "<fo:region-body/></fo:simple-page-master></fo:layout-master-set>"
			+ "<fo:page-sequence master-reference='A4'><fo:flow flow-name='xsl-region-body'>"
			+ "<fo:block><xsl:value-of select='/letter/text'/></fo:block></fo:flow></fo:page-sequence></fo:root>"
			+ "</xsl:template></xsl:stylesheet>";

	@Test
	public void fopRendersPdfAndPostscript() throws Exception {
		String xml = "<letter><text>Hallo Welt</text></letter>";
		File pdf = new File(folder.getRoot(), "letter.pdf");
		File ps = new File(folder.getRoot(), "letter.ps");
		FOPTransformer.getInstance().createPDF(pdf, xml, XSL);
		FOPTransformer.getInstance().createPostscript(ps, xml, XSL);
		assertEquals("%PDF", start(pdf, 4));
		assertEquals("%!PS", start(ps, 4));
		assertEquals(1, new PdfReader(pdf.getPath()).getNumberOfPages());
		try {
			FOPTransformer.getInstance().createPDF(pdf, xml, XSL.replace("fo:block", "fo:blok"));
			fail();
		} catch (RuntimeException e) {
		}
	}

	@Test
	public void excelExportReadsBackAsXml() throws Exception {
		// DefaultTableModel reports Object for every column; the override declares column 1 as
		// Double.
		DefaultTableModel model = new DefaultTableModel(new Object[][] { { "Äpfel", 42d }, { "Birnen", 2.5d } }, new Object[] { "Name", "Anzahl" }) {
			public Class<?> getColumnClass(int c) { return c == 1 ? Double.class : String.class; }
		};
		HSSFWorkbook workbook = new TableModelToExcelConverter().convert(model);
		HSSFSheet sheet = workbook.getSheetAt(0);
		// Rows move down one to free row 0 for a header; the expected XML uses the header texts,
		// lowercased, as element names.
		sheet.shiftRows(0, sheet.getLastRowNum(), 1);
		HSSFRow header = sheet.createRow(0);
		header.createCell(0).setCellValue("Name");
		header.createCell(1).setCellValue("Anzahl");
		// 42d reads back as 42 and 2.5d as 2.5, so whole numbers lose their fraction.
		assertEquals(Arrays.asList("<data><row><name>Äpfel</name><anzahl>42</anzahl></row><row><name>Birnen</name><anzahl>2.5</anzahl></row></data>"),
				sheetsAsXml(workbook));
	}

	/** Saves the workbook and reads each sheet back through ExcelToXMLConverter. */
	private List<String> sheetsAsXml(HSSFWorkbook workbook) throws Exception {
		File xls = folder.newFile();
		FileOutputStream out = new FileOutputStream(xls);
		workbook.write(out);
		out.close();
		ExcelToXMLConverter converter = new ExcelToXMLConverter();
		converter.process(xls);
		List<String> sheets = new ArrayList<String>();
		for (org.dom4j.Document xml : converter.getDocuments()) sheets.add(xml.getRootElement().asXML());
		return sheets;
	}

	@Test
	public void excelEmptyCellsBlankRowsAndHeaderGapsKeepTheirData() throws Exception {
		HSSFWorkbook workbook = new HSSFWorkbook();
		HSSFSheet sheet = workbook.createSheet();
		HSSFRow header = sheet.createRow(0);
		header.createCell(0).setCellValue("Name");
		header.createCell(1).setCellValue("Ort");
		header.createCell(2).setCellValue("Alter");
		HSSFRow bernd = sheet.createRow(1);
		bernd.createCell(0).setCellValue("Bernd");
		// Bernd has no cell 1 and row 2 is never created; the expected XML simply omits both
		// instead of writing empty elements.
		bernd.createCell(2).setCellValue(45);
		HSSFRow anna = sheet.createRow(3);
		anna.createCell(0).setCellValue("Anna");
		anna.createCell(1).setCellValue("Köln");
		HSSFSheet gap = workbook.createSheet();
		gap.createRow(0).createCell(0).setCellValue("Name");
		// Header cell 1 stays empty on the second sheet, so the value in that column is named
		// unknown1, after its index.
		gap.getRow(0).createCell(2).setCellValue("Alter");
		HSSFRow carl = gap.createRow(1);
		carl.createCell(0).setCellValue("Carl");
		carl.createCell(1).setCellValue("Bonn");
		carl.createCell(2).setCellValue(30);
		assertEquals(Arrays.asList("<data><row><name>Bernd</name><alter>45</alter></row><row><name>Anna</name><ort>Köln</ort></row></data>",
				"<data><row><name>Carl</name><unknown1>Bonn</unknown1><alter>30</alter></row></data>"),
				sheetsAsXml(workbook));
	}
}
