/*
 * Extends the base GraphML handler so that graphs get extra data handlers, serializers, defaults
 * and lenient properties when reading and writing. The constructor fills two private lists of
 * writer and reader serializers and registers paired model readers and writers with the
 * superclass. Each overridden protected hook first calls its superclass version and then adds its
 * own entries, and several add realizer-specific parts only when the graph is a RealizerContext.
 * Many handlers receive this handler in their constructor, and the two lists are exposed within
 * the package through static accessors that return the live lists.
 */
package graphml.serializer;

import app.reflect.Graph;
import app.io.graphml.BasicGraphMLHandler;
import app.io.graphml.SharedFeature;
import app.io.graphml.input.Deserializer;
import app.io.graphml.input.GraphElementParser;
import app.io.graphml.input.GraphMLParser;
import app.io.graphml.input.InputHandler;
import app.io.graphml.output.ElementResolver;
import app.io.graphml.output.GraphMLWriter;
import app.io.graphml.output.OutputHandler;
import app.io.graphml.output.Serializer;
import app.io.graphml.output.WriteService;
import app.layout.LayoutModelSerializer;
import app.layout.PortUnionMap;
import app.layout.RealizerContext;
import app.layout.RoomBoundsKeeper;
import app.layout.hierarchy.HierarchyManager;
import app.layout.io.LayoutParser;
import app.layout.io.LayoutWriter;

import java.util.LinkedList;
import java.util.List;

/**
 * Extended {@link BasicGraphMLHandler} that registers additional handlers,
 * serializers and defaults.
 */
public class GraphMLHandler extends BasicGraphMLHandler {
	/**
	 * Writer serializers in newest-first order, because addWriter inserts at index 0; the list is
	 * raw and is handed out unchanged by getWriteSerializers.
	 */
	private List writeSerializers = new LinkedList();
	/**
	 * Reader serializers, kept newest first by addReader in the same way as the writer list.
	 */
	private List readSerializers = new LinkedList();
	
  /**
   * Creates a new GraphMLHandler instance.
   */
  public GraphMLHandler() {
    // registerDefaultSerializers is protected and runs here, so a subclass override executes
    // before that subclass's own field initializers have run.
    super();
    registerDefaultSerializers();
    registerReaders();
    registerWriters();
  }

  /**
   * Calls the superclass first, then adds a hierarchy resolver and two feature defaults on top of
   * the base defaults.
   */
  protected void addReaderDefaults(Graph context, GraphMLWriter mgr) {
    super.addReaderDefaults(context, mgr);
    ElementResolver resolver = createElementResolver(context, mgr);
    // The resolver is null for graphs that are not a RealizerContext or have no hierarchy manager,
    // and in that case no ElementResolver default is put at all.
    if (resolver != null) {
      mgr.putDefault(ElementResolver.class, resolver);
    }
    mgr.putDefault(OutputFeature.class, new OutputFeatureImpl(null));
    mgr.putDefault(SharedFeature.class, new SharedFeatureImpl(null));
  }

  /**
   * Returns a resolver for graphs that have a hierarchy manager, otherwise <code>null</code>.
   */
  protected ElementResolver createElementResolver(Graph context, GraphMLWriter mgr) {
    // A resolver needs both conditions: the graph must be a RealizerContext and
    // HierarchyManager.forGraph must return a manager for it.
    if (context instanceof RealizerContext) {
      HierarchyManager hierarchy = HierarchyManager.forGraph(context);
      if (hierarchy != null) {
        return new HierarchyElementResolver(hierarchy, context);
      }
    }
    return null;
  }

  protected void addWriterHandlers(Graph context,
                                   GraphMLParser mgr) {
    super.addWriterHandlers(context, mgr);
    // The node, graph, port and edge data handlers apply only to RealizerContext graphs.
    if (context instanceof RealizerContext) {
      mgr.addHandler(createNodeDataHandler());
      mgr.addHandler(createGraphDataHandler());
      mgr.addHandler(createPortDataHandler());
      mgr.addHandler(createEdgeDataHandler());
    }
    // The text data handler is added for every graph, whatever its type.
    mgr.addHandler(createTextDataHandler());
  }

  /**
   * These factories are protected so that a subclass can supply its own handler, and each call
   * builds a new instance bound to this handler.
   */
  protected InputHandler createEdgeDataHandler() {
    return new EdgeDataHandler(this);
  }

  protected InputHandler createNodeDataHandler() {
    return new NodeDataHandler(this);
  }

  protected InputHandler createGraphDataHandler() {
    return new GraphDataHandler(this);
  }

  protected InputHandler createPortDataHandler() {
    return new PortDataHandler(this);
  }

  protected InputHandler createTextDataHandler() {
    return new TextDataHandler(this);
  }

  protected void addReaderHandlers(Graph context,
                                   GraphMLWriter mgr) {
    super.addReaderHandlers(context, mgr);
    // Port, graph, node and edge reader handlers are added only for RealizerContext graphs, in
    // that order.
    if (context instanceof RealizerContext) {
      mgr.addHandler(createPortReaderHandler());
      mgr.addHandler(createGraphReaderHandler());
      mgr.addHandler(createNodeReaderHandler());
      mgr.addHandler(createEdgeReaderHandler());
    }
  }

  protected OutputHandler createEdgeReaderHandler() {
    return new EdgeReaderHandler(this);
  }

  protected OutputHandler createNodeReaderHandler() {
    return new NodeReaderHandler(this);
  }

  protected OutputHandler createGraphReaderHandler() {
    return new GraphReaderHandler(this);
  }

  protected OutputHandler createPortReaderHandler() {
    return new PortReaderHandler(this);
  }

  /**
   * Adds eleven new serializer instances on every call; these are separate objects from the ones
   * addWriterSerializers creates.
   */
  protected void addReaderSerializers(Graph context, GraphMLWriter mgr) {
    super.addReaderSerializers(context, mgr);
    mgr.addSerializer(new ElementSerializer1());
    mgr.addSerializer(new ElementSerializer2());
    mgr.addSerializer(new ElementSerializer3());
    mgr.addSerializer(new ElementSerializer4());
    mgr.addSerializer(new ElementSerializer5());
    mgr.addSerializer(new ElementSerializer6());
    mgr.addSerializer(new ElementSerializer7());
    mgr.addSerializer(new ElementSerializer8());
    mgr.addSerializer(new ElementSerializer9());
    mgr.addSerializer(new ElementSerializer10());
    mgr.addSerializer(new ElementSerializer11());
  }

  protected void addWriterSerializers(Graph context, GraphMLParser mgr) {
    super.addWriterSerializers(context, mgr);
    // The same eleven classes are added here with addHandler, so each side of the configuration
    // gets its own instances.
    mgr.addHandler(new ElementSerializer1());
    mgr.addHandler(new ElementSerializer2());
    mgr.addHandler(new ElementSerializer3());
    mgr.addHandler(new ElementSerializer4());
    mgr.addHandler(new ElementSerializer5());
    mgr.addHandler(new ElementSerializer6());
    mgr.addHandler(new ElementSerializer7());
    mgr.addHandler(new ElementSerializer8());
    mgr.addHandler(new ElementSerializer9());
    mgr.addHandler(new ElementSerializer10());
    mgr.addHandler(new ElementSerializer11());
  }

  private void registerWriters() {
    // The cast selects the Deserializer overload of register; LayoutModelSerializer,
    // RoomBoundsKeeper and PortUnionMap are registered again through the Serializer overload in
    // registerReaders.
    super.register((Deserializer) new LayoutModelSerializer());
    super.register(new ModelParser1());
    super.register(new ModelParser2());
    super.register(new ModelParser3());
    super.register(new ModelParser4());
    super.register(new ModelParser5());
    super.register(new ModelParser6());
    super.register(new ModelParser7());
    super.register(new LayoutParser());
    super.register((Deserializer) new RoomBoundsKeeper());
    super.register((Deserializer) new PortUnionMap());
    super.register(new HandlerParser1(this));
    super.register(new HandlerParser2(this));
    super.register(new HandlerParser3(this));
    super.register(new HandlerParser4(this));
  }

  private void registerReaders() {
    // The Serializer casts mirror the Deserializer casts in registerWriters, so each of these
    // three classes is registered through both overloads.
    super.register((Serializer) new LayoutModelSerializer());
    super.register(new ModelWriter1());
    super.register(new LabelModelWriter());
    super.register(new ModelWriter2());
    super.register(new ModelWriter3());
    super.register(new ModelWriter4());
    super.register(new ModelWriter5());
    super.register(new ModelWriter6());
    super.register(new LayoutWriter());
    super.register((Serializer) new RoomBoundsKeeper());
    super.register((Serializer) new PortUnionMap());
    super.register(new HandlerWriter1(this));
    super.register(new HandlerWriter2(this));
    super.register(new HandlerWriter3(this));
    super.register(new HandlerWriter4(this));
  }

  protected void addWriterDefaults(Graph context, GraphMLParser writers) {
    super.addWriterDefaults(context, writers);
    // Only InputFeature1Impl is built with null; feature implementations 2 to 6 receive this
    // handler.
    writers.putDefault(InputFeature1.class, new InputFeature1Impl(null));
    writers.putDefault(InputFeature2.class, new InputFeature2Impl(this));
    writers.putDefault(InputFeature3.class, new InputFeature3Impl(this));
    writers.putDefault(InputFeature4.class, new InputFeature4Impl(this));
    writers.putDefault(InputFeature5.class, new InputFeature5Impl(this));
    writers.putDefault(InputFeature6.class, new InputFeature6Impl(this));
    writers.putDefault(SharedFeature.class, new SharedFeatureImpl(null));
  }

  protected void addReaderGraphHandlers(Graph context, GraphMLWriter mgr) {
    super.addReaderGraphHandlers(context, mgr);
    // Appends an output graph handler after those added by the superclass and puts a
    // DefaultWriteService as the WriteService default.
    mgr.getGraphHandlers().add(new OutputGraphHandler(this));
    mgr.putDefault(WriteService.class, new DefaultWriteService());
  }

  protected void addWriterGraphHandlers(Graph context, GraphMLParser mgr) {
    super.addWriterGraphHandlers(context, mgr);
    mgr.getGraphHandlers().add(new InputGraphHandler(this));
  }

  /**
   * For a {@link RealizerContext} returns a hierarchy aware parser if the graph has a
   * {@link HierarchyManager}, otherwise a {@link PlaceholderHandler}. Any other
   * graph gets the parser of the super class.
   */
  protected GraphElementParser createGraphElementParser(GraphMLParser mgr, Graph context) {
    // For RealizerContext graphs the choice depends on whether HierarchyManager.forGraph finds a
    // manager; any other graph falls through to the superclass parser.
    if (context instanceof RealizerContext) {
      if (HierarchyManager.forGraph(context) != null) {
        return new HierarchyElementParser();
      } else {
        return new PlaceholderHandler();
      }
    }
    return super.createGraphElementParser(mgr, context);
  }

  /**
   * Because addWriter and addReader insert at the front, the finished lists are reversed:
   * DefaultWriterSerializer8 ends up first and DefaultWriterSerializer1 last, and
   * DefaultReaderSerializer6 ends up first in the reader list.
   */
  protected void registerDefaultSerializers() {
    addWriter(new DefaultWriterSerializer1());
    addWriter(new DefaultWriterSerializer2());
    addWriter(new DefaultWriterSerializer3());
    addWriter(new DefaultWriterSerializer4());
    addWriter(new DefaultWriterSerializer5());
    addWriter(new DefaultWriterSerializer6());
    addWriter(new DefaultWriterSerializer7());
    addWriter(new DefaultWriterSerializer8());
    addReader(new DefaultReaderSerializer1());
    addReader(new DefaultReaderSerializer2());
    addReader(new DefaultReaderSerializer3());
    addReader(new DefaultReaderSerializer4());
    addReader(new DefaultReaderSerializer5());
    addReader(new DefaultReaderSerializer6());
  }

  protected void configureReaderProperties(Graph context, GraphMLWriter mgr) {
    super.configureReaderProperties(context, mgr);
    // The property key is set after the superclass call, so this flag is applied after the base
    // configuration.
    mgr.setProperty("y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.TRUE);
  }

  protected void configureWriterProperties(Graph context, GraphMLParser mgr) {
    super.configureWriterProperties(context, mgr);
    // All three leniency flags are set to TRUE after the superclass has configured the parser.
    mgr.setProperty("y.io.graphml.input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.TRUE);
    mgr.setProperty("y.io.graphml.input.DeserializationProperties.IGNORE_RESOURCE_ERRORS", Boolean.TRUE);
    mgr.setProperty("y.io.graphml.graph2d.PostprocessorInputHandler.IGNORE_POSTPROCESSOR_ERRORS", Boolean.TRUE);
  }
  
  /**
   * Adds the specified serializer at the beginning of the list of registered writer serializers.
   * @param serializer the serializer to add, not <code>null</code>.
   */
  public void addWriter(WriterSerializer serializer){
  	// Null is rejected before insertion, so the list never holds a null entry.
  	if(serializer==null)
  		throw new IllegalArgumentException("serializer may not be null");
  	// Inserting at index 0 puts the serializer added last at the head of the list, and the
  	// LinkedList makes this insertion cheap.
  	writeSerializers.add(0, serializer);
  }
  
  /**
   * Adds the specified serializer at the beginning of the list of registered reader serializers.
   * @param serializer the serializer to add, not <code>null</code>.
   */
  public void addReader(ReaderSerializer serializer){
  	if(serializer==null)
  		throw new IllegalArgumentException("serializer may not be null");
  	// Uses the same front insertion as addWriter, so the reader added last comes first.
  	readSerializers.add(0, serializer);
  }
  
  /**
   * Removes the specified serializer from the list of writer serializers, if it was registered.
   * @param serializer the serializer to remove.
   */
  public void removeWriter(WriterSerializer serializer){
  	// List.remove compares with equals and removes only the first match; because addWriter does
  	// not check for duplicates, another copy can remain. A serializer that is not in the list
  	// leaves it unchanged.
  	writeSerializers.remove(serializer);
  }
  
  /**
   * Removes the specified serializer from the list of reader serializers, if it was registered.
   * @param serializer the serializer to remove.
   */
  public void removeReader(ReaderSerializer serializer){
  	readSerializers.remove(serializer);
  }

  /**
   * Returns the handler's own list rather than a copy, so changes made by the caller alter this
   * handler's registrations.
   */
  static List getWriteSerializers(GraphMLHandler handler) {
    return handler.writeSerializers;
  }

  /**
   * Returns the live reader list in the same way as getWriteSerializers.
   */
  static List getReadSerializers(GraphMLHandler handler) {
    return handler.readSerializers;
  }

}
