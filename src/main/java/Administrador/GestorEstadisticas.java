/*
 * Keeps a reference to the administrator window and has no behavior.
 */
package Administrador;

public class GestorEstadisticas {
    private PrincipalAdministrador administrador;

    public GestorEstadisticas(PrincipalAdministrador admin){
        administrador=admin;
    }
}
