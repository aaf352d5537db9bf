// Stand-in for kotlinx-serialization's Json as StreamingEncoder reads it: the format and its configuration.
package unnamed;

import kotlinx.serialization.json.Json;

public final class JsonFormat {
    public final Json json;
    public final FormatConfig config;

    public JsonFormat(Json json) {
        this.json = json;
        this.config = new FormatConfig(json.getConfiguration().getClassDiscriminatorMode());
    }
}
