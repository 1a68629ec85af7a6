package de.garvirel.util;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfReader;

import de.garvirel.event.StatusListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PDFConcat {

	private Log log = LogFactory.getLog(this.getClass());
	
	public PDFConcat(Collection<File> files, File dest) {
		this(files, dest, null);
	}
	
	/**
	 * All work happens in the constructor; any exception is printed, the document is closed and
	 * the exception is thrown on as a RuntimeException; dest then holds the pages copied before, if
	 * any.
	 */
	public PDFConcat(Collection<File> files, File dest, StatusListener status) {
		Document document = null;
		try {
			
			ArrayList master = new ArrayList();       
			int pages;
			PdfCopy           writer = null;
			int counter = 0;
			for(File file:files) {
				
				if (status != null) {
					// counter counts files already handled, so the first message reads "0 von n".
					status.setStatus("Erzeuge PDF-Datei ... (" + counter + " von " + files.size() + ")");
				}

				
				log.debug("Reading " + file.getPath());            	
				// Missing files are skipped silently but still counted in the status text.
				if(file.exists()) {
					PdfReader reader = new PdfReader(file.getPath());
					reader.consolidateNamedDestinations();
					pages = reader.getNumberOfPages();
					log.debug("There are " + pages + " pages in " + file.getName());            	
					// the first existing file determines the page size of the document
					if(writer == null) {
						document = new Document(reader.getPageSizeWithRotation(1));
						writer = new PdfCopy(document, new FileOutputStream(dest));
						document.open();
					}
					int pageNumber = 0;
					while(pageNumber < pages) {
						pageNumber++;
						PdfImportedPage page = writer.getImportedPage(reader, pageNumber);
						writer.addPage(page);
						log.debug("Processed page " + pageNumber);
					}
				}
				counter++;
			}
			if(master.size() > 0) writer.setOutlines(master);
			// When no listed file exists, no document or output stream is created and dest is not
			// written.
			if(document != null) {
				document.close();
			}
		} catch (Exception exc) {
			exc.printStackTrace();
			if(document != null && document.isOpen()) {
				document.close();
			}
			throw new RuntimeException(exc);
		}
	}
}
