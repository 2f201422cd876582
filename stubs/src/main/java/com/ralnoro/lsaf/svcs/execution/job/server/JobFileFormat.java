// Stand-in for the platform's job file format: a job definition is kept in its ".job" file (in a
// workspace or in the repository) as a small XML document, which this class writes from a Job and
// reads back into one.
package com.ralnoro.lsaf.svcs.execution.job.server;

import com.ralnoro.lsaf.svcs.content.synchronization.client.CheckinSpecifier;
import com.ralnoro.lsaf.svcs.content.synchronization.client.TypedVersionSpecification;
import com.ralnoro.lsaf.svcs.content.synchronization.client.VersionSpecification;
import com.ralnoro.lsaf.svcs.execution.job.client.Job;
import com.ralnoro.lsaf.svcs.execution.job.client.JobFormatException;
import com.ralnoro.lsaf.svcs.execution.job.client.JobParameter;
import com.ralnoro.lsaf.svcs.execution.job.client.OutputFileSpec;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * The file form of a job, e.g.
 * {@code <job release="1.0" executionMode="SEQUENTIAL"><tasks><task>/p/a.sas</task></tasks>
 * <parameters><parameter name="n" type="NUMERIC"><string>5</string></parameter></parameters></job>}.
 * A parameter value is kept by its class: text, a date (milliseconds) or a file specification.
 */
public final class JobFileFormat {

	/** The release of the format that write produces; read gives it as the job's release version. */
	public static final String RELEASE = "1.0";

	private JobFileFormat() {
	}

	/** The file content for a job; its resource is not part of it. */
	public static String write(Job job) {
		Element root = new Element("job");
		root.setAttribute("release", RELEASE);
		root.setAttribute("executionMode", (job.getExecutionMode() == null ? Job.ExecutionMode.SEQUENTIAL
				: job.getExecutionMode()).name());
		text(root, "description", job.getDescription());
		text(root, "logPath", job.getLogPath());
		text(root, "lstPath", job.getLstPath());
		text(root, "manifestPath", job.getManifestPath());

		Element tasks = new Element("tasks");
		if (job.getTasks() != null) {
			for (String task : job.getTasks()) {
				tasks.addContent(new Element("task").setText(task));
			}
		}
		root.addContent(tasks);
		root.addContent(specs("taskInputs", job.getTaskInputSpecs()));
		root.addContent(specs("otherInputs", job.getOtherInputSpecs()));
		root.addContent(specs("outputs", job.getOutputPaths()));

		OutputFileSpec ofs = job.getOutputFileSpec();
		if (ofs != null) {
			Element e = new Element("outputFileSpec");
			e.setAttribute("enableVersioning", String.valueOf(ofs.isEnableVersioningForNewFiles()));
			if (ofs.getVersionType() != null) {
				e.setAttribute("versionType", ofs.getVersionType().name());
			}
			if (ofs.getCustomVersionValue() != null) {
				e.setAttribute("customVersion", ofs.getCustomVersionValue());
			}
			root.addContent(e);
		}

		Element parameters = new Element("parameters");
		if (job.getParameters() != null) {
			for (JobParameter p : job.getParameters()) {
				if (p == null) {
					continue;
				}
				Element e = new Element("parameter");
				e.setAttribute("name", p.getName());
				e.setAttribute("type", p.getType().name());
				if (p.getLabel() != null) {
					e.setAttribute("label", p.getLabel());
				}
				Element value = value(p.getDefaultValue());
				if (value != null) {
					e.addContent(value);
				}
				parameters.addContent(e);
			}
		}
		root.addContent(parameters);
		// text is kept as given (the pretty format would trim parameter values)
		return new XMLOutputter(Format.getPrettyFormat().setTextMode(Format.TextMode.PRESERVE)).outputString(
				new Document(root));
	}

	/**
	 * The job that a file content describes, without its resource.
	 * @throws JobFormatException if the content is not a job definition of this format
	 */
	public static Job read(String content, String uri) throws JobFormatException {
		Element root;
		try {
			root = new SAXBuilder().build(new StringReader(content)).getRootElement();
		} catch (JDOMException e) {
			throw new JobFormatException("The job file is not a valid job definition: " + uri + ", " + e.getMessage(), e);
		} catch (IOException e) {
			throw new JobFormatException("The job file could not be read: " + uri, e);
		}
		if (!"job".equals(root.getName())) {
			throw new JobFormatException("The file is not a job definition: " + uri);
		}
		try {
			Job job = new Job();
			job.setReleaseVersion(root.getAttributeValue("release"));
			if (root.getAttributeValue("executionMode") != null) {
				job.setExecutionMode(Job.ExecutionMode.valueOf(root.getAttributeValue("executionMode")));
			}
			job.setDescription(root.getChildText("description"));
			job.setLogPath(root.getChildText("logPath"));
			job.setLstPath(root.getChildText("lstPath"));
			job.setManifestPath(root.getChildText("manifestPath"));

			List<String> tasks = new ArrayList<String>();
			for (Element task : children(root, "tasks")) {
				tasks.add(task.getText());
			}
			job.setTasks(tasks);
			job.setTaskInputSpecs(typedSpecs(children(root, "taskInputs")));
			job.setOtherInputSpecs(typedSpecs(children(root, "otherInputs")));
			List<VersionSpecification> outputs = new ArrayList<VersionSpecification>();
			for (Element e : children(root, "outputs")) {
				outputs.add(new VersionSpecification(e.getAttributeValue("path"), e.getAttributeValue("version"),
						Boolean.parseBoolean(e.getAttributeValue("includeSubFolders"))));
			}
			job.setOutputPaths(outputs);

			Element ofs = root.getChild("outputFileSpec");
			if (ofs != null) {
				String versionType = ofs.getAttributeValue("versionType");
				job.setOutputFileSpec(new OutputFileSpec(Boolean.parseBoolean(ofs.getAttributeValue("enableVersioning")),
						versionType == null ? null : CheckinSpecifier.VersionType.valueOf(versionType),
						ofs.getAttributeValue("customVersion")));
			}

			List<JobParameter> parameters = new ArrayList<JobParameter>();
			for (Element e : children(root, "parameters")) {
				Object defaultValue = null;
				if (!e.getChildren().isEmpty()) {
					defaultValue = readValue((Element) e.getChildren().get(0));
				}
				parameters.add(new JobParameter(e.getAttributeValue("name"), defaultValue,
						JobParameter.ParameterType.valueOf(e.getAttributeValue("type")), e.getAttributeValue("label")));
			}
			job.setParameters(parameters);
			return job;
		} catch (RuntimeException e) {
			// an unknown enum name, a malformed date, a parameter without a type...
			throw new JobFormatException("The job definition is not valid: " + uri + ", " + e.getMessage(), e);
		}
	}

	private static void text(Element parent, String name, String value) {
		if (value != null) {
			parent.addContent(new Element(name).setText(value));
		}
	}

	@SuppressWarnings("unchecked")
	private static List<Element> children(Element root, String name) {
		Element e = root.getChild(name);
		return e == null ? new ArrayList<Element>() : (List<Element>) e.getChildren();
	}

	private static Element spec(String name, VersionSpecification vs) {
		Element e = new Element(name);
		if (vs.getPath() != null) {
			e.setAttribute("path", vs.getPath());
		}
		if (vs.getVersion() != null) {
			e.setAttribute("version", vs.getVersion());
		}
		e.setAttribute("includeSubFolders", String.valueOf(vs.getIncludeSubFolders()));
		if (vs instanceof TypedVersionSpecification && ((TypedVersionSpecification) vs).getType() != null) {
			e.setAttribute("type", ((TypedVersionSpecification) vs).getType().name());
		}
		return e;
	}

	private static Element specs(String name, List<? extends VersionSpecification> list) {
		Element e = new Element(name);
		if (list != null) {
			for (VersionSpecification vs : list) {
				if (vs != null) {
					e.addContent(spec("spec", vs));
				}
			}
		}
		return e;
	}

	private static TypedVersionSpecification typedSpec(Element e) {
		String type = e.getAttributeValue("type");
		return new TypedVersionSpecification(e.getAttributeValue("path"), e.getAttributeValue("version"),
				Boolean.parseBoolean(e.getAttributeValue("includeSubFolders")),
				type == null ? null : TypedVersionSpecification.Type.valueOf(type));
	}

	private static List<TypedVersionSpecification> typedSpecs(List<Element> elements) {
		List<TypedVersionSpecification> rval = new ArrayList<TypedVersionSpecification>();
		for (Element e : elements) {
			rval.add(typedSpec(e));
		}
		return rval;
	}

	/** The element for a parameter value; null for no value. */
	private static Element value(Object value) {
		if (value == null) {
			return null;
		}
		if (value instanceof String) {
			return new Element("string").setText((String) value);
		}
		if (value instanceof Date) {
			return new Element("date").setText(String.valueOf(((Date) value).getTime()));
		}
		if (value instanceof TypedVersionSpecification) {
			return spec("file", (TypedVersionSpecification) value);
		}
		throw new IllegalArgumentException("A job parameter value cannot be a " + value.getClass().getName());
	}

	private static Object readValue(Element e) {
		if ("string".equals(e.getName())) {
			return e.getText();
		}
		if ("date".equals(e.getName())) {
			return new Date(Long.parseLong(e.getTextTrim()));
		}
		if ("file".equals(e.getName())) {
			return typedSpec(e);
		}
		throw new IllegalArgumentException("Unknown parameter value " + e.getName());
	}
}
