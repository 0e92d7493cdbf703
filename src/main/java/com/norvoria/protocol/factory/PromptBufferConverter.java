/*
 * Flattens a map of prompt inputs into name/value entries and can also render those entries as
 * XML. A List value becomes one entry per element with "[]" added to the name, and any other value
 * becomes a single entry. Names lose a leading '&', and null values become "". convertToXml writes
 * the entries as row elements under a promptBuffer root, rewrites newlines as character
 * references, and ends the string with a NUL character.
 */
package com.norvoria.protocol.factory;

import java.io.StringWriter;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

public class PromptBufferConverter
{

    /**
     * A null map yields an empty list. Otherwise the entries follow the map's iteration order.
     */
    public Collection<PromptBufferEntry> convert(Map<String, Object> inputs )
    {
        if (inputs == null )
        {
            return Collections.emptyList();
        }
        else
        {
        return inputs.entrySet()
                .stream()
                .flatMap(this::convert)
                .collect(Collectors.toList());
        }
    }

    public String convertToXml(final Map<String, Object> inputs)
    {
        // A null or empty map gives "" with no trailing NUL, unlike non-empty output.
        if (inputs == null || inputs.isEmpty())
        {
            return "";
        }
        else
        {
        final Collection<PromptBufferEntry> entries = this.convert(inputs);

        final XMLOutputFactory factory = XMLOutputFactory.newInstance();
        try (final StringWriter out = new StringWriter())
        {
            // writeStartDocument is never called, so no XML declaration is written and the output
            // starts with the promptBuffer element.
            XMLStreamWriter writer = factory.createXMLStreamWriter(out);
            writer.writeStartElement("promptBuffer");
            for (final PromptBufferEntry entry : entries)
            {
                // Example: key "&x" with the list ["a", null] gives two rows, name="x[]" value="a"
                // and name="x[]" value="".
                writer.writeEmptyElement("row");
                writer.writeAttribute("name", entry.getName());
                writer.writeAttribute("value", entry.getValue());
            }
            writer.writeEndElement();
            writer.close();
            
            // Newlines inside attribute values are written as &#10;. The second replace turns the
            // hex form of the same reference into that form too.
            String replaced = out.toString().replaceAll("\n", "&#10;");
            replaced = replaced.replaceAll("&#xa;", "&#10;");
            // The NUL is appended after escaping, so the returned length is one more than the XML
            // text.
            return replaced + '\0';
        }
        catch (Exception e)
        {
            // Any failure, including checked XML stream exceptions, is rethrown unchecked with the
            // original as its cause.
            throw new RuntimeException(e);
        }
        }
    }

    private Stream<PromptBufferEntry> convert(Map.Entry<String, Object> input)
        {

            // Only List values are expanded. Other collections, such as a Set, go through
            // convertStringValue and become their String.valueOf text.
            return input.getValue() instanceof List ? convertCollectionValue(input) : convertStringValue(input);
        }

    private String convertInputNullValueToEmptyString(Object value)
    {
        // Non-null values go through String.valueOf, so 42 becomes "42".
        return value == null ? "" : String.valueOf(value);
    }

    private Stream<PromptBufferEntry> convertCollectionValue(Map.Entry<String, Object> input)
        {
        String inputName = input.getKey();
        @SuppressWarnings("unchecked")
        List<Object> valueArray = (List<Object>) input.getValue();

        return valueArray.stream()
                .map(v -> new PromptBufferEntry(removePrefixedAmpersand(inputName) + "[]", convertInputNullValueToEmptyString(v)));
    }

    private Stream<PromptBufferEntry> convertStringValue(final Map.Entry<String, Object> input)
    {
        return Stream.of(new PromptBufferEntry(removePrefixedAmpersand(input.getKey()), convertInputNullValueToEmptyString(input.getValue())));
        }

    private String removePrefixedAmpersand(String name)
    {
        // Only one leading '&' is removed, so "&&a" becomes "&a". An empty name is returned
        // unchanged.
        if (name.length() > 0 && name.charAt(0) == '&')
        {
            return name.substring(1);
        }
        else
        {
            return name;
        }

    }

}
