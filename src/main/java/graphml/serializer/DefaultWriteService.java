package graphml.serializer;

import app.io.graphml.output.WriteService;

/** Holds no behaviour the code names. */
class DefaultWriteService implements WriteService {
}
