/*
 * Renders XML through an XSLT stylesheet into XSL-FO and on through Apache FOP into a PDF or
 * PostScript file. One lazily created instance holds one FopFactory; configure and setURIResolver
 * change that shared factory and so affect every later rendering. The createPDF and
 * createPostscript overloads wrap string inputs in StringReader sources and hand them to create,
 * which runs the XSLT transform straight into FOP's SAX handler. Configuration errors are only
 * printed, while rendering errors are logged and thrown on as RuntimeException.
 */
package de.garvirel.util.fop;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.Date;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.URIResolver;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.avalon.framework.configuration.ConfigurationException;
import org.apache.avalon.framework.configuration.DefaultConfigurationBuilder;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.fop.apps.FOPException;
import org.apache.fop.apps.FOUserAgent;
import org.apache.fop.apps.Fop;
import org.apache.fop.apps.FopFactory;
import org.xml.sax.SAXException;

public class FOPTransformer {
	private Log log = LogFactory.getLog(getClass());
	
	private URIResolver uriResolver;
	
	private FopFactory fopFactory = FopFactory.newInstance();
	
	private static FOPTransformer instance;
	
	/**
	 * Builds the instance on the first call and returns that same object on every later one.
	 */
	public static FOPTransformer getInstance() {
		if (instance == null) {
			instance = new FOPTransformer();
		}
		return instance;
	}
	
	private FOPTransformer() {
		// With strict validation off, FOP renders FO input that breaks the specification instead
		// of failing on it.
		fopFactory.setStrictValidation(false);
	}
	
	/**
	 * A missing file is only printed, leaving the factory's earlier configuration in place.
	 */
	public void configure(File file) {
		try {
			configure(new FileInputStream(file));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	public void configure(InputStream stream) {
		try {
			DefaultConfigurationBuilder cfgBuilder = new DefaultConfigurationBuilder();
			// Parses the stream as an Avalon configuration and installs it as FOP's user
			// configuration; parse or configuration failures are printed only, so the caller is
			// not told and rendering goes on with the old settings.
			fopFactory.setUserConfig(cfgBuilder.build(stream));
			
		} catch (SAXException e) {
			e.printStackTrace();
			
		} catch (IOException e) {
			e.printStackTrace();
			
		} catch (ConfigurationException e) {
			e.printStackTrace();
		}
	}
	
	public void setURIResolver(URIResolver uri) {
		uriResolver = uri;
		// The resolver is kept for the XSLT side in create and also set on the FOP factory, so
		// both stylesheet lookups and FO resources go through it.
		fopFactory.setURIResolver(uriResolver);
	}
	
	public void createPostscript(File file, String inputXML, String inputXSL) {
		create("application/postscript", file, new StreamSource(new StringReader(inputXML)), new StreamSource(new StringReader(inputXSL)));
	}
	
	public void createPostscript(File file, String inputXML, InputStream inputXSL) {
		create("application/postscript", file, new StreamSource(new StringReader(inputXML)), new StreamSource(inputXSL));
	}
	
	public void createPDF(File file, String inputXML, String inputXSL) {
		create("application/pdf", file, new StreamSource(new StringReader(inputXML)), new StreamSource(new StringReader(inputXSL)));
	}
	
	public void createPDF(File file, String inputXML, InputStream inputXSL) {
		create("application/pdf", file, new StreamSource(new StringReader(inputXML)), new StreamSource(inputXSL));
	}
	
	/**
	 * mimeType selects the FOP renderer; pdf is the output file whatever the format. Every error
	 * is logged and thrown on as a RuntimeException.
	 */
	protected void create(String mimeType, File pdf, Source xml, Source xsl) {
		try {
			OutputStream out = null;
			try {
				// Using BufferedOutputStream for performance reasons (helpful with FileOutputStreams).
				out = new BufferedOutputStream(new FileOutputStream(pdf));
				FOUserAgent foUserAgent = fopFactory.newFOUserAgent();

				foUserAgent.setCreationDate(new Date());
				foUserAgent.setCreator("It's a Pleasure");

				// Setup JAXP transformer using the given stylesheet
				TransformerFactory factory = TransformerFactory.newInstance();
				
				// Set on the factory for lookups while the stylesheet is compiled and on the
				// transformer for lookups while it runs.
				factory.setURIResolver(uriResolver);
				Transformer transformer = factory.newTransformer(xsl);
				
				transformer.setURIResolver(uriResolver);
				Fop fop = fopFactory.newFop(mimeType, foUserAgent, out);
				// FOP's handler consumes the transform's SAX events directly, so the intermediate
				// FO document is never written out.
				Result res = new SAXResult(fop.getDefaultHandler());
				transformer.transform(xml, res);
			} catch (TransformerConfigurationException exc) {
				exc.printStackTrace();
				log.error("error transforming: " + exc);
				throw new RuntimeException(exc);
			} catch (FOPException exc) {
				exc.printStackTrace();
				log.error("error transforming: " + exc);
				throw new RuntimeException(exc);
			} catch (TransformerException exc) {
				exc.printStackTrace();
				log.error("error transforming: " + exc);
				throw new RuntimeException(exc);
			} finally {
				// Runs even when a rendering error is thrown, so the file is flushed and closed;
				// an IOException here or from opening the file reaches the outer catch.
				if (out != null) {
					out.flush();
					out.close();
				}
			}
		} catch (IOException exc) {
			log.error("error" + exc);
			throw new RuntimeException(exc);
		}
	}
}
