package app.db.insert;

/**
 * A row of the chat SDK's `SavedFile` table: a file fetched from url and kept at localUri. The DAO
 * code reads and writes the fields directly and builds a row from its id first.
 */
public final class SavedFileEntity {
    public String id;
    public String localUri;
    public String url;

    public SavedFileEntity(String id) {
        this.id = id;
    }
}
