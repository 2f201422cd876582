package com.ralnoro.lsaf.svcs.core.type.client;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * <p>
 * An attribute definition represent the attributes of a Type. An attribute is composed as follows.
 * </p>
 * <ul>
 * <li><strong>name</strong> the name of the attribute for internal use</li>
 * <li><strong>displayName</strong> the name of the attribute for display</li>
 * <li><strong>attributeType</strong> the type of the attribute</li>
 * <li><strong>extended</strong> indicate if the attribute is an extended field or not.</li>
 * <li><strong>required</strong> indicate if the value for the attribute is required</li>
 * <li><strong>createType</strong> indicate if the value for the attribute can be set at creation
 * <ul>
 * <li><strong>NONE</strong> not settable</li>
 * <li><strong>SERVER</strong> server only</li>
 * <li><strong>ANY</strong> any users (default)</li>
 * </ul>
 * </li>
 * <li><strong>updateType</strong> indicate who can update the value for the attribute
 * <ul>
 * <li><strong>NONE</strong> not possible</li>
 * <li><strong>SERVER</strong> server</li>
 * <li><strong>OWNER</strong> owner</li>
 * <li><strong>ANY</strong> any users (default)</li>
 * </ul>
 * </li>
 * <li><strong>viewType</strong> indicate if the attribute can be displayed either at creation or update
 * <ul>
 * <li><strong>CREATE</strong> only for creation</li>
 * <li><strong>UPDATE</strong> only for update</li>
 * <li><strong>ANY</strong> any (default)</li>
 * </ul>
 * <li><strong>defaultValue</strong> the default value for the attribute. Null if none.</li>
 * </ul>
 */
public final class AttributeDefinition implements Serializable, Cloneable, Comparable<AttributeDefinition> {

  /**
   * Default order of an extended attribute.
   */
  public static final int DEFAULT_EXTENDED_ATTRIBUTE_ORDER = 10000;

  /**
   * Default order of an attribute.
   */
  public static final int DEFAULT_ATTRIBUTE_ORDER = 5000;
  
  /**
   * Kept at 1L. Serialized instances stay readable only while this value is unchanged and the
   * fields remain compatible.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Enumeration of simple attribute type.
   */
  public enum AttributeType {
    /**
     * 64 bit integer attribute
     */
    LONG,
    /**
     * String attribute
     */
    STRING,
    /**
     * Date attribute
     */
    DATE,
    /**
     * Boolean attribute
     */
    BOOLEAN
  };

  /**
   * Enumeration indicating if an attribute can be set at creation
   */
  public enum CreateType {
    /**
     * Attribute cannot be set at creation
     */
    NONE,
    /**
     * Attribute can be set at creation by server only
     */
    SERVER,
    /**
     * Attribute can set be set at creation by anyone
     */
    ANY
  };

  /**
   * Enumeration indicating if an attribute can be updated.
   */
  public enum UpdateType {
    /**
     * Attribute cannot be updated
     */
    NONE,
    /**
     * Attribute can be updated by server only
     */
    SERVER,
    /**
     * Attribute can be updated by the business owner
     */
    OWNER,
    /**
     * Attribute can be updated by anyone
     */
    ANY
  };

  /**
   * Enumeration indicating if an attribute can be viewed.
   */
  public enum ViewType {
    /**
     * Attribute has relevance only at object creation
     */
    CREATE,
    /**
     * Attribute has relevance only at object update
     */
    UPDATE,
    /**
     * Attribute has relevance at object creation and objet update
     */
    ANY
  };

  /**
   * name is the only field used by equals and hashCode. Renaming with setName while the object
   * sits in a HashSet or is a HashMap key leaves it in the wrong bucket.
   */
  private String name = null;
  /**
   * May stay null. When two orders are equal, compareTo sorts a null display name before any
   * non-null one.
   */
  private String displayName = null;
  private boolean required = false;
  private boolean editable = false;
  private boolean multiple = false;
  private boolean searchable = false;
  private boolean auditable = false;
  private boolean extended = false;
  private boolean confidential = false;
  /**
   * Held by reference. clone shares the same Type instance with the original.
   */
  private Type declaringType = null;
  /**
   * Null unless given to a constructor or to setAttributeType. The name-only and name/display-name
   * constructors leave it null.
   */
  private AttributeType attributeType = null;
  private String logicalType = null;
  /**
   * createType, updateType and viewType default to ANY, matching the class description. Only the
   * five- and six-argument constructors and the setters change them, and they accept null.
   */
  private CreateType createType = CreateType.ANY;
  private UpdateType updateType = UpdateType.ANY;
  private ViewType viewType = ViewType.ANY;
  /**
   * Null means no default value. No constructor sets it.
   */
  private String defaultValue = null;
  private boolean unversioned = false;
  /**
   * Starts at 0 because no constructor sets it. DEFAULT_ATTRIBUTE_ORDER (5000) and
   * DEFAULT_EXTENDED_ATTRIBUTE_ORDER (10000) apply only through setOrder. With those values, plain
   * attributes sort before extended ones in compareTo.
   */
  private int order;

  /**
   * Attibute Definition default constructor
   */
  public AttributeDefinition() {
  }

  /**
   * Attribute Definition with name
   * 
   * @param name name of the attribute definition
   */
  public AttributeDefinition(final String name) {
    // name is not checked. A null name makes this definition equal only to other null-named
    // definitions.
    this.name = name;
  }

  /**
   * Attribute Definition with name and displayName
   * 
   * @param name name of the attribute definition
   * @param displayName display name of the attribute definition
   */
  public AttributeDefinition(final String name, final String displayName) {
    this.name = name;
    this.displayName = displayName;
  }

  /**
   * Attribute Definition with name and type
   * 
   * @param name name of the attribute definition
   * @param attributeType type of the attribute definition
   */
  public AttributeDefinition(final String name, final AttributeType attributeType) {
    this.name = name;
    this.attributeType = attributeType;
  }

  /**
   * Attribute Definition with name and type
   * 
   * @param name name of the attribute definition
   * @param attributeType type of the attribute definition
   * @param createType when an be set the attribute
   * @param updateType when an be updated the attribute
   * @param viewType when can be viewed the attribute
   */
  public AttributeDefinition(final String name, final AttributeType attributeType, final CreateType createType, final UpdateType updateType, final ViewType viewType) {
    // Each argument overwrites the field default, so a null createType, updateType or viewType
    // replaces ANY with null.
    this.name = name;
    this.attributeType = attributeType;
    this.createType = createType;
    this.updateType = updateType;
    this.viewType = viewType;
  }

  /**
   * Attribute Definition with name and type
   * 
   * @param name name of the attribute definition
   * @param attributeType type of the attribute definition
   * @param createType when an be set the attribute
   * @param updateType when an be updated the attribute
   * @param viewType when can be viewed the attribute
   * @param editable if the value of the attribute is editable
   */
  public AttributeDefinition(final String name, final AttributeType attributeType, final CreateType createType, final UpdateType updateType, final ViewType viewType,
      final boolean editable) {
    this.name = name;
    this.attributeType = attributeType;
    this.createType = createType;
    this.updateType = updateType;
    this.viewType = viewType;
    this.editable = editable;
  }

  /**
   * Attribute Definition with name and type
   * 
   * @param name name of the attribute definition
   * @param attributeType type of the attribute definition
   * @param multiple if multiple value is expected
   */
  public AttributeDefinition(final String name, final AttributeType attributeType, final boolean multiple) {
    this.name = name;
    this.attributeType = attributeType;
    this.multiple = multiple;
  }

  /**
   * Attribute Definition with name and type
   * 
   * @param name name of the attribute definition
   * @param attributeType type of the attribute definition
   * @param multiple if multiple value is expected
   * @param editable if the value the attribute is editable
   */
  public AttributeDefinition(final String name, final AttributeType attributeType, final boolean multiple, final boolean editable) {
    this.name = name;
    this.attributeType = attributeType;
    this.multiple = multiple;
    this.editable = editable;
  }

  /**
   * Attribute Definition.
   * 
   * @param name name of the attribute definition
   * @param displayName display name of the attribute definition
   * @param required true is required
   * @param editable true if editable
   * @param multiple true if multivalued
   * @param declaringType the declaring type
   * @param attributeType the type
   * @param logicalType the logicalType
   * @param searchable true if searchable
   * @param auditable true if auditable
   * @param extended true if extended
   * @param confidential true if confidential
   * @param unversioned true if the attribute is unversioned
   */
  public AttributeDefinition(final String name, final String displayName, final boolean required, final boolean editable, final boolean multiple, final Type declaringType,
      final AttributeType attributeType, final String logicalType, final boolean searchable, final boolean auditable, final boolean extended, final boolean confidential,
      final boolean unversioned) {
    // Sets every field except createType, updateType, viewType, defaultValue and order. Those keep
    // ANY, ANY, ANY, null and 0.
    this.displayName = displayName;
    this.name = name;
    this.required = required;
    this.editable = editable;
    this.multiple = multiple;
    this.searchable = searchable;
    this.auditable = auditable;
    this.extended = extended;
    this.confidential = confidential;
    this.declaringType = declaringType;
    this.attributeType = attributeType;
    this.logicalType = logicalType;
    this.unversioned = unversioned;
  }

  /**
   * Set this attribute's name
   * 
   * @param name this attribute's name
   */
  public void setName(final String name) {
    this.name = name;
  }

  /**
   * 
   * @return this attribute's name
   */
  public String getName() {
    return name;
  }

  /**
   * Set this attribute's display name
   * 
   * @param displayName this attribute's display name
   */
  public void setDisplayName(final String displayName) {
    this.displayName = displayName;
  }

  /**
   * 
   * @return this attribute's display name
   */
  public String getDisplayName() {
    return displayName;
  }

  /**
   * Set this attribute's declaring type
   * 
   * @param declaringType this attribute's declaring type
   */
  public void setDeclaringType(final Type declaringType) {
    this.declaringType = declaringType;
  }

  /**
   * 
   * @return this attribute's declaring type
   */
  public Type getDeclaringType() {
    return declaringType;
  }

  /**
   * Set this attribute's type
   * 
   * @param attributeType this attribute's type
   */
  public void setAttributeType(final AttributeType attributeType) {
    this.attributeType = attributeType;
  }

  /**
   * 
   * @return this attribute's type
   */
  public AttributeType getAttributeType() {
    return attributeType;
  }

  /**
   * Set this attribute's logical type
   * 
   * @param logicalType this attribute's logical type
   */
  public void setLogicalType(final String logicalType) {
    this.logicalType = logicalType;
  }

  /**
   * 
   * @return this attribute's logical type
   */
  public String getLogicalType() {
    return logicalType;
  }

  /**
   * Set the required flag to true if this attribute is mandatory
   * 
   * @param required the required flag to true if this attribute is mandatory
   */
  public void setRequired(final boolean required) {
    this.required = required;
  }

  /**
   * @return the required flag to true if this attribute is mandatory
   */
  public boolean isRequired() {
    // isRequired and getRequired read the same field. The same is/get pairing repeats for the
    // other boolean flags below.
    return required;
  }

  /**
   * @return the required flag to true if this attribute is mandatory
   */
  public boolean getRequired() {
    return required;
  }

  /**
   * Set the editable flag to true if this attribute is modifiable, else returns false
   * 
   * @param editable if the attribue is modifiable
   */
  public void setEditable(final boolean editable) {
    this.editable = editable;
  }

  /**
   * @return the editable flag to true if this attribute is modifiable, else returns false
   */
  public boolean isEditable() {
    return editable;
  }

  /**
   * @return the editable flag to true if this attribute is modifiable, else returns false
   */
  public boolean getEditable() {
    return editable;
  }

  /**
   * Set the multiple flag to true if this attribute is a multi-value field, else returns false
   * 
   * @param multiple if the attribue is multivalued
   */
  public void setMultiple(final boolean multiple) {
    this.multiple = multiple;
  }

  /**
   * @return the multiple flag to true if this attribute is a multi-value field, else returns false
   */
  public boolean isMultiple() {
    return multiple;
  }

  /**
   * @return the multiple flag to true if this attribute is a multi-value field, else returns false
   */
  public boolean getMultiple() {
    return multiple;
  }

  /**
   * Set the searchable flag to true if this attribute is a searchable field, else returns false
   * 
   * @param searchable if the attribue is searchable
   */
  public void setSearchable(final boolean searchable) {
    this.searchable = searchable;
  }

  /**
   * @return the searchable flag to true if this attribute is searchable, else returns false
   */
  public boolean isSearchable() {
    return searchable;
  }

  /**
   * @return the searchable flag to true if this attribute is searchable, else returns false
   */
  public boolean getSearchable() {
    return searchable;
  }

  /**
   * Set the auditable flag to true if this attribute is audited, else false
   * 
   * @param auditable the auditable flag
   */
  public void setAuditable(final boolean auditable) {
    this.auditable = auditable;
  }

  /**
   * @return the auditable flag to true if this attribute is audited, else false
   */
  public boolean isAuditable() {
    return auditable;
  }

  /**
   * @return the auditable flag to true if this attribute is audited, else false
   */
  public boolean getAuditable() {
    return auditable;
  }

  /**
   * set the extended flag to true if this attribute is an extended field, else returns false.. eg a tag will be represented by a reference field, else returns false
   * 
   * @param extended extended flag flag
   */
  public void setExtended(final boolean extended) {
    this.extended = extended;
  }

  /**
   * @return the extended flag to true if this attribute is an extended field, else returns false. eg a tag will be represented by a reference field, else returns
   *         false
   */
  public boolean isExtended() {
    return extended;
  }

  /**
   * @return the extended flag to true if this attribute is an extended field, else returns false. eg a tag will be represented by a reference field, else returns
   *         false
   */
  public boolean getExtended() {
    return extended;
  }

  /**
   * Set the confidential flag to true if this attribute is confiential, ie must not be logged, else returns flase
   * 
   * @param confidential flag
   */
  public void setConfidential(final boolean confidential) {
    this.confidential = confidential;
  }

  /**
   * @return the confidential flag to true if this attribute is confiential, ie must not be logged, else returns flase
   */
  public boolean isConfidential() {
    return confidential;
  }

  /**
   * @return the confidential flag to true if this attribute is confiential, ie must not be logged, else returns flase
   */
  public boolean getConfidential() {
    return confidential;
  }

  /**
   * Get creation type for that attribute.
   * 
   * @return createType
   */
  public CreateType getCreateType() {
    return createType;
  }

  /**
   * Set creation type for that attribute.
   * 
   * @param createType creation type
   */
  public void setCreateType(final CreateType createType) {
    this.createType = createType;
  }

  /**
   * Get update type for that attribute.
   * 
   * @return updateType update type
   */
  public UpdateType getUpdateType() {
    return updateType;
  }

  /**
   * Set update type for that attribute.
   * 
   * @param updateType update type
   */
  public void setUpdateType(final UpdateType updateType) {
    this.updateType = updateType;
  }

  /**
   * Get view type for that attribute.
   * 
   * @return viewType view type
   */
  public ViewType getViewType() {
    return viewType;
  }

  /**
   * Set view type for that attribute.
   * 
   * @param viewType view type
   */
  public void setViewType(final ViewType viewType) {
    this.viewType = viewType;
  }

  /**
   * @return the default value
   */
  public String getDefaultValue() {
    return defaultValue;
  }

  /**
   * @param defaultValue sets the default value
   */
  public void setDefaultValue(final String defaultValue) {
    this.defaultValue = defaultValue;
  }

  /**
   * @return the order of the attribute
   */
  public int getOrder() {
    return order;
  }

  /**
   * @param order the order of the attribute
   */
  public void setOrder(final int order) {
    // No range check is made. Any int, negatives included, is accepted and compared directly in
    // compareTo.
    this.order = order;
  }

  /**
   * @return true if the attribute is unversioned
   */
  public boolean isUnversioned() {
    return unversioned;
  }

  /**
   * @param unversioned if the attribute must be unversioned
   */
  public void setUnversioned(final boolean unversioned) {
    this.unversioned = unversioned;
  }

  @Override
  public int compareTo(final AttributeDefinition other) {
    // Sorts by order ascending, then by display name. It compares with < and == instead of
    // subtracting, so extreme values such as Integer.MIN_VALUE cannot overflow. For example, order
    // 5000 against 10000 gives -1, while 5000 against 5000 compares display names. When orders
    // tie, a null display name sorts before any non-null one. Two definitions with
    // equal order and display name compare as 0 even when their names differ, so a TreeSet keeps
    // only one of them.
    return order < other.order ? -1 : order == other.order ? compareDisplayNames(this.displayName, other.getDisplayName()) : 1;
  }

  private static int compareDisplayNames(final String first, final String second) {
    if (first == null) {
      return second == null ? 0 : -1;
    }
    return second == null ? 1 : first.compareTo(second);
  }

  /**
   * Shallow clone of the object
   * 
   * @return shallow clone object
   */
  @Override
  public AttributeDefinition clone() throws CloneNotSupportedException {
    // super.clone already copies every field, including defaultValue, unversioned and order, which
    // the setters below skip. The setters only reassign the same values. Object references such as
    // declaringType are shared, not copied.
    final AttributeDefinition clone = (AttributeDefinition) super.clone();
    clone.setAttributeType(this.getAttributeType());
    clone.setAuditable(this.isAuditable());
    clone.setDeclaringType(this.getDeclaringType());
    clone.setDisplayName(this.getDisplayName());
    clone.setCreateType(this.getCreateType());
    clone.setUpdateType(this.getUpdateType());
    clone.setViewType(this.getViewType());
    clone.setEditable(this.isEditable());
    clone.setExtended(this.isExtended());
    clone.setConfidential(this.isConfidential());
    clone.setLogicalType(this.getLogicalType());
    clone.setMultiple(this.isMultiple());
    clone.setName(this.getName());
    clone.setRequired(this.isRequired());
    clone.setSearchable(this.isSearchable());
    return clone;
  }

  @Override
  public int hashCode() {
    // The hash depends only on name, matching equals. For example, a null name gives 31 * 1 + 0 =
    // 31, and the name "x" gives 31 + 120 = 151.
    final int prime = 31;
    int result = 1;
    result = prime * result + (name == null ? 0 : name.hashCode());
    return result;
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // The class is final, so this comparison accepts exactly AttributeDefinition instances.
    if (getClass() != obj.getClass()) {
      return false;
    }
    final AttributeDefinition other = (AttributeDefinition) obj;
    // Two definitions with null names are equal whatever their other fields. Otherwise equality is
    // by name alone, so differing types or flags do not matter.
    if (name == null) {
      if (other.name != null) {
        return false;
      }
    } else if (!name.equals(other.name)) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    final ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
    // Prefixes the Object.toString output, which shows the class name and the name-based hashCode
    // in hex. Only the fields appended below are shown; logicalType, defaultValue, order and
    // several flags are left out.
    sb.appendSuper(super.toString());
    sb.append("name", name);
    sb.append("displayName", displayName);
    sb.append("attributeType", attributeType);
    sb.append("extended", extended);
    sb.append("confidential", confidential);
    sb.append("required", required);
    sb.append("createType", createType);
    sb.append("updateType", updateType);
    sb.append("viewType", viewType);
    return sb.toString();
  }

}
